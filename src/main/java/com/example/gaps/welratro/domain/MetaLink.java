/*
 * Link preview data: title, image and description.
 */
package com.example.gaps.welratro.domain;

public class MetaLink extends BaseEntity {

    public String Title;

    public String Image;

    public String Description;
}
