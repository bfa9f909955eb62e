/*
 * Gathers survey answers into one request. Each CustomerSurvey holds a long comment, a question, a
 * response and a type, all set once in its constructor, and the request keeps them in a list.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.LinkedList;
import java.util.List;

public class PostSurveyRequest {
    private List<CustomerSurvey> customerSurvey;

    /**
     * The list starts empty so that addSurvey can append at once; passing null to
     * setCustomerSurvey would make a later addSurvey throw NullPointerException.
     */
    public PostSurveyRequest() {
        this.customerSurvey = new LinkedList<>();
    }

    /**
     * Returns the live list, so changes made through it alter the request.
     */
    public List<CustomerSurvey> getCustomerSurvey() {
        return customerSurvey;
    }

    public void setCustomerSurvey(List<CustomerSurvey> customerSurvey) {
        this.customerSurvey = customerSurvey;
    }

    /**
     * Renders the list through each CustomerSurvey.toString, for example
     * PostSurveyRequest{customerSurvey=[CustomerSurvey{surveyLongComment='a', ...}]}.
     */
    @Override
    public String toString() {
        return "PostSurveyRequest{" +
                "customerSurvey=" + customerSurvey +
                '}';
    }

    /**
     * Appends in call order, so two calls leave two entries with the first call's entry first;
     * duplicates are kept.
     */
    public void addSurvey(CustomerSurvey customerSurvey) {
        this.customerSurvey.add(customerSurvey);
    }

    public static class CustomerSurvey {
        private String surveyLongComment;
        private String surveyQuestion;
        private String surveyResponse;
        private String surveyType;

        public CustomerSurvey(String surveyLongComment, String surveyQuestion, String surveyResponse, String surveyType) {
            this.surveyLongComment = surveyLongComment;
            this.surveyQuestion = surveyQuestion;
            this.surveyResponse = surveyResponse;
            this.surveyType = surveyType;
        }

        @Override
        public String toString() {
            return "CustomerSurvey{" +
                    "surveyLongComment='" + surveyLongComment + '\'' +
                    ", surveyQuestion='" + surveyQuestion + '\'' +
                    ", surveyResponse='" + surveyResponse + '\'' +
                    ", surveyType='" + surveyType + '\'' +
                    '}';
        }

        public String getSurveyLongComment() {
            return surveyLongComment;
        }

        public String getSurveyQuestion() {
            return surveyQuestion;
        }

        public String getSurveyResponse() {
            return surveyResponse;
        }

        public String getSurveyType() {
            return surveyType;
        }
    }
}
