/*
 * One fee payment record: student, class, fee cycle, amount paid, payment mode and bank or cheque
 * details.
 */
package com.example.gaps.welratro.domain;

import org.joda.time.DateTime;

public class FeesTransaction extends BaseEntity {

    public String StudentName;
    public String AdmissionID;
    public DateTime Date;
    public String ClassName;
    public String FeeCycle;
    /**
     * Boxed Double: it may be null, and unboxing a null one throws.
     */
    public Double TotalPaid;
    public String AmountMode;
    public String TransactionNumber;
    public String ChequeNumber;
    public String BankName;
    public String Remarks;
    public String pdf;
}
