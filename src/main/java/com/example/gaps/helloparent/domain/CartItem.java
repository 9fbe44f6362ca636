package com.example.gaps.helloparent.domain;

/**
 * Model for Cart items
 */
public class CartItem {
    public String ItemId;
    /**
     * Every new item is typed "Fee" unless overwritten; ItemAmount may be null.
     */
    public String ItemType = "Fee";
    public Double ItemAmount;
}
