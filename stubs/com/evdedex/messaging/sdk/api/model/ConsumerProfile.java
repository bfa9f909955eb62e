// Stand-in for the EvdeDex messaging SDK's profile of the person chatting.
package com.evdedex.messaging.sdk.api.model;

/**
 * Copies the builder's first name, last name and phone number into a fixed profile; any field left
 * unset stays null.
 */
public class ConsumerProfile {

    private final String firstName;
    private final String lastName;
    private final String phoneNumber;

    private ConsumerProfile(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        phoneNumber = builder.phoneNumber;
    }

    public static class Builder {

        private String firstName;
        private String lastName;
        private String phoneNumber;

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public ConsumerProfile build() {
            return new ConsumerProfile(this);
        }
    }
}
