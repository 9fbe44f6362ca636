/*
 * Net-banking payment details: a boxed amount, which may be null, and a card name.
 */
package com.example.gaps.welratro.domain;

public class NetBanking {
    public Double Amount ;

    public String CardName ;
}
