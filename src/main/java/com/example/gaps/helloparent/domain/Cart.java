/*
 * Holds a cart's amounts, contact details and CartItem entries. Itemids starts empty, and the
 * boxed Double amounts may be null.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

public class Cart extends BaseEntity {

    public String Id;
    public Double TotalAmount;
    public Double ConvenienceFee;
    public String Email;
    public String Mobile;

    public ArrayList<CartItem> Itemids = new ArrayList<>();

}
