/*
 * A link's title and URL, fixed at construction since there are no setters.
 */
package com.ixbetor.whatsgroups;

public class ModelClass {

    private String title;
    private String url;

    public ModelClass(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
