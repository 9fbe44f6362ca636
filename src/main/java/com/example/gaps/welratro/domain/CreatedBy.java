/*
 * Plain holder for a creator's Id, Name and Image strings, all starting null.
 */
package com.example.gaps.welratro.domain;

public class CreatedBy
{
    public String Id;
    public String Name;
    public String Image;
}
