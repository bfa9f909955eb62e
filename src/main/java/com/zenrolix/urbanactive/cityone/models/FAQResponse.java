/*
 * Holds an FAQ heading and its categories. The list starts out empty, so a reply with no
 * categories gives an empty list.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.LinkedList;
import java.util.List;

public class FAQResponse {

    private String heading;
    private List<FaqCategory> categories = new LinkedList<>();

    public String getHeading() {
        return heading;
    }

    public List<FaqCategory> getCategories() {
        return categories;
    }
}
