/*
 * Adds one Code string to BaseEntity.
 */
package com.example.gaps.welratro.domain;

public class GcmCodeModel extends BaseEntity
{
    public String Code;
}
