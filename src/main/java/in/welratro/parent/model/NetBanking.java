/*
 * Plain holder pairing a card name with a nullable Double amount.
 */
package in.welratro.parent.model;

public class NetBanking {
    public  String CardName;
    public Double Amount;
}
