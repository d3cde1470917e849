// Stand-in for the Fyber SDK's request error, under the name the app uses; a() is its text.
package com.fyber.h;

public class e {

    private final String description;

    public e(String description) {
        this.description = description;
    }

    public String a() {
        return description;
    }
}
