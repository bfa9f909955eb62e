/*
 * Response form of the licence data; adds nothing to UpdateUserDlBase.
 */
package com.zenrolix.urbanactive.cityone.models;

public class UpdateUserDlResponse extends UpdateUserDlBase {
}
