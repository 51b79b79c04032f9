/*
 * Contact record with public fields and no accessors; toString returns just name, null if unset.
 */
package com.selnetix.community.model;

import java.util.List;

public class ContactEntity {
    public String id;
    public String name;
    public String photoUrl;
    public List<String> phones;

    public ContactEntity() {
    }

    @Override
    public String toString() {
        return name;
    }
}
