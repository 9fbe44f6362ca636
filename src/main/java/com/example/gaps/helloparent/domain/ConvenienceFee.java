/*
 * Holds fee amounts per payment method. Each amount is a boxed Double and may be null, and the
 * NetBanking list starts empty.
 */
package com.example.gaps.helloparent.domain;

import java.util.ArrayList;

/**
 * Model for Convenience Fees
 */
public class ConvenienceFee {
    public Double Amount;
    public Double DebitCard;
    public Double CreditCard;
    public Double AMEX_JCB;
    public Double EMI;
    public Double Wallet;
    public Double UPI;
    public Double AxisHdfcNetBanking;
    public ArrayList<NetBanking> NetBanking = new ArrayList<>();
}
