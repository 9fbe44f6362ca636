// Part of the stand-in backend (see BackendServer): each student's fees, their online and offline payments and
// receipts, and the request for online fees, kept in memory from stubs/server/seed/fees.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

public class Fees {

    private static final List<String> PAY_MODES = Arrays.asList("BankTransfer", "Cheque", "CardPayment", "IMPS", "Wallet");

    private static List<JsonObject> fees;
    private static Map<String, JsonObject> schools;
    private static JsonObject convenienceFee;
    private static List<JsonObject> transactions;
    /** Orders begun online, by order id: the cart as sent, with student, user, amount and state. */
    private static Map<String, JsonObject> orders;
    private static Map<String, BackendServer.UploadedFile> attachments;
    private static List<JsonObject> offlinePayments;
    private static List<JsonObject> otherMessages;
    private static int nextNo;

    static void install() throws IOException {
        JsonObject seed = BackendServer.seedPart("fees");
        fees = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("fees")) fees.add(e.getAsJsonObject());
        schools = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("schools")) schools.put(BackendServer.str(e.getAsJsonObject(), "school_id"), e.getAsJsonObject());
        convenienceFee = seed.getAsJsonObject("convenience_fee");
        transactions = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("transactions")) transactions.add(e.getAsJsonObject());
        orders = new LinkedHashMap<>();
        attachments = new HashMap<>();
        offlinePayments = new ArrayList<>();
        otherMessages = new ArrayList<>();
        nextNo = 100;
        BackendServer.route("GET", "/fee/student/pending_fee/{school}/{student}", Fees::pendingFees);
        BackendServer.route("POST", "/fee/get_student_transactions/{school}/{student}", Fees::studentTransactions);
        BackendServer.route("POST", "/fee/onlinePayment/get_convenience_fee", Fees::convenienceFee);
        BackendServer.route("POST", "/fee/onlinePayment/begin_payment", Fees::beginPayment);
        BackendServer.route("POST", "/fee/onlinePayment/finish_payment", Fees::finishPayment);
        BackendServer.route("GET", "/hp-user/file/fee/feeReceipt/pdf", Fees::receiptPdf);
        BackendServer.route("POST", "/school-admin/dailyReport/uploadAttachment", Fees::uploadAttachment);
        BackendServer.openRoute("GET", "/school-admin/dailyReport/attachment/{id}/{name}", Fees::serveAttachment);
        BackendServer.route("POST", "/fee/onlinePayment/offline_pay", Fees::offlinePay);
        BackendServer.route("POST", "/messages/message/send_other_messages", Fees::sendOtherMessage);
    }

    /** The student's fees that are not fully paid. */
    static JsonArray forStudent(JsonObject student) {
        JsonArray out = new JsonArray();
        for (JsonObject o : fees) if (BackendServer.str(o, "student_id").equals(BackendServer.str(student, "id")) && !"Paid".equals(BackendServer.str(o, "fee_status"))) out.add(o.deepCopy());
        return out;
    }

    // ---- what the tests look at ----

    /** A copy of the fee with this master fee id, or null. */
    public static JsonObject fee(String masterFeeId) {
        synchronized (BackendServer.class) {
            JsonObject f = find(masterFeeId);
            return f == null ? null : f.deepCopy();
        }
    }

    /** Copies of the student's transactions, oldest first. */
    public static List<JsonObject> transactions(String studentId) {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : transactions) if (studentId.equals(BackendServer.str(t, "student_id"))) out.add(t.deepCopy());
            return out;
        }
    }

    /** Copies of the orders begun online, in order. */
    public static List<JsonObject> orders() {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders.values()) out.add(o.deepCopy());
            return out;
        }
    }

    /** Copies of the offline payments reported, in order. */
    public static List<JsonObject> offlinePayments() {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : offlinePayments) out.add(o.deepCopy());
            return out;
        }
    }

    /** The file uploaded under this URL, or null. */
    public static BackendServer.UploadedFile attachment(String url) {
        synchronized (BackendServer.class) {
            return attachments.get(url);
        }
    }

    /** Copies of the messages sent through send_other_messages, in order. */
    public static List<JsonObject> otherMessages() {
        synchronized (BackendServer.class) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : otherMessages) out.add(o.deepCopy());
            return out;
        }
    }

    /** Whether the school takes fees online (as a school's administrator would switch it). */
    public static void setOnlineFee(String schoolId, boolean onlineFee) {
        synchronized (BackendServer.class) {
            schools.get(schoolId).addProperty("has_online_fee", onlineFee);
        }
    }

    // ---- routes ----

    /** The student's pending fees, with whether the school collects fees here and online. */
    private static Reply pendingFees(Call call) {
        JsonObject student = BackendServer.studentOf(call.user, call.vars.get("student"));
        if (student == null || !call.vars.get("school").equals(BackendServer.str(student, "school_id")))
            return BackendServer.failed("student_id", "Student not found");
        JsonObject school = schools.get(BackendServer.str(student, "school_id"));
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", forStudent(student));
        out.addProperty("has_fee", school != null && school.get("has_fee").getAsBoolean());
        out.addProperty("has_online_fee", school != null && school.get("has_online_fee").getAsBoolean());
        return new Reply(200, out);
    }

    /** The student's payments, newest first. */
    private static Reply studentTransactions(Call call) {
        JsonObject student = BackendServer.studentOf(call.user, call.vars.get("student"));
        if (student == null || !call.vars.get("school").equals(BackendServer.str(student, "school_id")))
            return BackendServer.failed("student_id", "Student not found");
        JsonArray data = new JsonArray();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            JsonObject t = transactions.get(i);
            if (!BackendServer.str(student, "id").equals(BackendServer.str(t, "student_id"))) continue;
            JsonObject copy = t.deepCopy();
            copy.addProperty("student_name", BackendServer.str(student, "name"));
            copy.addProperty("admn_id", BackendServer.str(student, "identifier"));
            copy.remove("master_fee_ids");
            data.add(copy);
        }
        JsonObject out = BackendServer.status("SUCCESS");
        out.add("data", data);
        return new Reply(200, out);
    }

    /** The convenience fee of each payment mode for the amount; EMI only from its minimum amount. */
    private static Reply convenienceFee(Call call) {
        JsonObject req = call.json();
        if (!req.has("total_amount") || req.get("total_amount").getAsDouble() <= 0)
            return BackendServer.failed("total_amount", "Please select at least one fee.");
        if (!schools.containsKey(BackendServer.str(req, "student_school_id")))
            return BackendServer.failed("student_school_id", "School not found");
        double amount = req.get("total_amount").getAsDouble();
        JsonObject out = BackendServer.status("SUCCESS");
        out.addProperty("total_amount", amount);
        for (Map.Entry<String, JsonElement> mode : convenienceFee.getAsJsonObject("percent").entrySet()) {
            boolean allowed = !mode.getKey().equals("EMI") || amount >= convenienceFee.get("emi_minimum_amount").getAsDouble();
            out.addProperty(mode.getKey(), allowed ? round(amount * mode.getValue().getAsDouble() / 100) : 0.0);
        }
        return new Reply(200, out);
    }

    /** An order for the cart's pending fees; its amount (in paise) is the fees plus a convenience fee of one of the modes. */
    private static Reply beginPayment(Call call) {
        JsonObject cart = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(cart, "student_id"));
        if (student == null || !BackendServer.str(student, "school_id").equals(BackendServer.str(cart, "selected_school_id")))
            return BackendServer.failed("student_id", "Student not found");
        JsonObject school = schools.get(BackendServer.str(student, "school_id"));
        if (school == null || !school.get("has_online_fee").getAsBoolean())
            return BackendServer.failed("selected_school_id", "The school does not take fees online.");
        List<JsonObject> cartFees = pendingFeesOf(student, cart.get("master_fee_ids"));
        if (cartFees == null) return BackendServer.failed("master_fee_ids", "Please select pending fees of the student.");
        double feeTotal = 0;
        for (JsonObject f : cartFees) feeTotal += f.get("total_payable").getAsDouble();
        double convenience = cart.has("convenience_amount") ? cart.get("convenience_amount").getAsDouble() : 0;
        boolean knownFee = false;
        for (Map.Entry<String, JsonElement> mode : convenienceFee.getAsJsonObject("percent").entrySet())
            if (Math.abs(round(feeTotal * mode.getValue().getAsDouble() / 100) - convenience) < 0.005) knownFee = true;
        double total = cart.has("total_amount") ? cart.get("total_amount").getAsDouble() : 0;
        if (!knownFee || Math.abs(feeTotal + convenience - total) >= 0.005)
            return BackendServer.failed("total_amount", "The amount does not match the fees selected.");
        String orderId = "order_" + (nextNo++);
        JsonObject order = cart.deepCopy();
        order.addProperty("order_id", orderId);
        order.addProperty("user_id", BackendServer.str(call.user, "id"));
        order.addProperty("order_amount", Math.round(total * 100));
        order.addProperty("state", "created");
        orders.put(orderId, order);
        JsonObject out = BackendServer.status("SUCCESS");
        out.addProperty("order_id", orderId);
        out.addProperty("order_amount", Math.round(total * 100));
        return new Reply(200, out);
    }

    /**
     * How checkout ended. A payment (status true with a payment id and signature) pays the cart's fees and writes a
     * completed transaction; a failure leaves the fees pending.
     */
    private static Reply finishPayment(Call call) {
        JsonObject req = call.json();
        JsonObject order = orders.get(String.valueOf(BackendServer.str(req, "razorpay_order_id")));
        if (order == null || !BackendServer.str(order, "user_id").equals(BackendServer.str(call.user, "id")))
            return BackendServer.failed("razorpay_order_id", "Order not found");
        if (!"created".equals(BackendServer.str(order, "state")))
            return BackendServer.failed("razorpay_order_id", "The order is already closed.");
        boolean paid = req.has("status") && req.get("status").getAsBoolean();
        String paymentId = BackendServer.str(req, "razorpay_payment_id");
        if (!paid) {
            order.addProperty("state", "failed");
            return new Reply(200, BackendServer.status("SUCCESS"));
        }
        // This stub only checks that a signature is present. Razorpay's own check accepts a
        // payment only when the signature equals the HMAC-SHA256 of the order id and payment id,
        // joined by "|", under the account's key secret.
        if (paymentId == null || paymentId.isEmpty() || BackendServer.str(req, "razorpay_signature") == null)
            return BackendServer.failed("razorpay_payment_id", "Payment not verified");
        List<String> periods = new ArrayList<>();
        String session = null;
        for (JsonElement id : order.getAsJsonArray("master_fee_ids")) {
            JsonObject f = find(id.getAsString());
            f.addProperty("total_paid", f.get("total_paid").getAsDouble() + f.get("total_payable").getAsDouble());
            f.addProperty("total_payable", 0.0);
            f.addProperty("fee_status", "Paid");
            periods.add(BackendServer.str(f, "fee_period"));
            session = BackendServer.str(f, "session_name");
        }
        order.addProperty("state", "paid");
        order.addProperty("payment_id", paymentId);
        JsonObject t = new JsonObject();
        t.addProperty("tran_id", "tran-" + (nextNo++));
        t.addProperty("tran_num", paymentId);
        t.addProperty("student_id", BackendServer.str(order, "student_id"));
        t.add("master_fee_ids", order.get("master_fee_ids").deepCopy());
        t.addProperty("amount", order.get("order_amount").getAsLong() / 100.0);
        t.addProperty("mode", "Online");
        t.addProperty("remark", "Order " + BackendServer.str(order, "order_id"));
        t.addProperty("received_by", "Online payment");
        t.addProperty("date", BackendServer.now());
        t.addProperty("status", "Completed");
        t.addProperty("period", String.join(", ", periods));
        t.addProperty("session_name", session);
        transactions.add(t);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** The receipt of a completed transaction of the student, as a one-page PDF. */
    private static Reply receiptPdf(Call call) {
        Map<String, String> q = call.query();
        JsonObject student = BackendServer.studentOf(call.user, q.get("student_id"));
        if (student == null || !BackendServer.str(student, "school_id").equals(q.get("school_id")))
            return BackendServer.error(404, call.path, "Student not found");
        for (JsonObject t : transactions) {
            if (!BackendServer.str(t, "tran_id").equals(q.get("tran_id")) || !BackendServer.str(student, "id").equals(BackendServer.str(t, "student_id")))
                continue;
            if (!"Completed".equals(BackendServer.str(t, "status"))) return BackendServer.error(404, call.path, "No receipt for this transaction");
            JsonObject school = BackendServer.schools.get(BackendServer.str(student, "school_id"));
            return Reply.bytes("application/pdf", pdf(Arrays.asList(
                    BackendServer.str(school, "name"),
                    "Fee receipt " + BackendServer.str(t, "tran_num"),
                    "Student: " + BackendServer.str(student, "name") + " (" + BackendServer.str(student, "identifier") + "), " + BackendServer.str(student, "class_name"),
                    "Fees: " + BackendServer.str(t, "period") + ", session " + BackendServer.str(t, "session_name"),
                    "Amount: Rs. " + String.format(Locale.ROOT, "%.2f", t.get("amount").getAsDouble()) + " by " + BackendServer.str(t, "mode"),
                    "Date: " + BackendServer.str(t, "date").substring(0, 10),
                    "Transaction: " + BackendServer.str(t, "tran_id"))));
        }
        return BackendServer.error(404, call.path, "Transaction not found");
    }

    /** Keeps the uploaded proof and answers with the URL it is served under. */
    private static Reply uploadAttachment(Call call) {
        for (BackendServer.Part part : call.parts()) {
            if (!"uploadReportAttachment".equals(part.name) || part.fileName == null) continue;
            String name = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String url = BackendServer.baseUrl + "school-admin/dailyReport/attachment/att-" + (nextNo++) + "/" + name;
            attachments.put(url, new BackendServer.UploadedFile(part.name, part.fileName, part.contentType, part.bytes));
            JsonObject attachment = new JsonObject();
            attachment.addProperty("url", url);
            attachment.addProperty("name", part.fileName);
            JsonObject out = BackendServer.status("SUCCESS");
            out.add("data", attachment);
            return new Reply(200, out);
        }
        throw new BackendServer.BadRequest("Required part 'uploadReportAttachment' is not present.");
    }

    private static Reply serveAttachment(Call call) {
        for (Map.Entry<String, BackendServer.UploadedFile> e : attachments.entrySet())
            if (e.getKey().endsWith("/" + call.vars.get("id") + "/" + call.vars.get("name")))
                return Reply.bytes(e.getValue().contentType == null ? "application/octet-stream" : e.getValue().contentType, e.getValue().bytes);
        return BackendServer.error(404, call.path, "No attachment " + call.vars.get("id"));
    }

    /** An offline payment with its proof; it is listed as a pending transaction until the school confirms it. */
    private static Reply offlinePay(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "student_id"));
        if (student == null || !BackendServer.str(student, "school_id").equals(BackendServer.str(req, "selected_school_id")))
            return BackendServer.failed("student_id", "Student not found");
        List<JsonObject> payFees = pendingFeesOf(student, req.get("master_fee_ids"));
        if (payFees == null) return BackendServer.failed("master_fee_ids", "Please select pending fees of the student.");
        if (!attachments.containsKey(String.valueOf(BackendServer.str(req, "image"))))
            return BackendServer.failed("image", "Please add fees payment screenshot.");
        if (!PAY_MODES.contains(BackendServer.str(req, "pay_mode")))
            return BackendServer.failed("pay_mode", "Please select the mode of payment.");
        String tranNum = BackendServer.str(req, "tran_num");
        if (tranNum == null || tranNum.trim().isEmpty())
            return BackendServer.failed("tran_num", "Please enter the transaction number.");
        String payDate = BackendServer.str(req, "pay_date");
        try {
            if (payDate == null || LocalDate.parse(payDate).isAfter(LocalDate.now()))
                return BackendServer.failed("pay_date", "Please enter the date of payment.");
        } catch (DateTimeParseException e) {
            return BackendServer.failed("pay_date", "Please enter the date of payment.");
        }
        double amount = 0;
        List<String> periods = new ArrayList<>();
        for (JsonObject f : payFees) {
            amount += f.get("total_payable").getAsDouble();
            periods.add(BackendServer.str(f, "fee_period"));
        }
        JsonObject payment = req.deepCopy();
        payment.addProperty("user_id", BackendServer.str(call.user, "id"));
        payment.addProperty("created_at", BackendServer.now());
        offlinePayments.add(payment);
        JsonObject t = new JsonObject();
        t.addProperty("tran_id", "tran-" + (nextNo++));
        t.addProperty("tran_num", tranNum.trim());
        t.addProperty("student_id", BackendServer.str(student, "id"));
        t.add("master_fee_ids", req.get("master_fee_ids").deepCopy());
        t.addProperty("amount", amount);
        t.addProperty("mode", BackendServer.str(req, "pay_mode"));
        t.addProperty("remark", "Reported by the parent; awaiting the school's confirmation");
        t.addProperty("date", payDate + "T00:00:00.000" + BackendServer.now().substring(23));
        t.addProperty("status", "Pending");
        t.addProperty("period", String.join(", ", periods));
        t.addProperty("session_name", BackendServer.str(payFees.get(0), "session_name"));
        transactions.add(t);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    /** A request to the school, such as to take fees online. */
    private static Reply sendOtherMessage(Call call) {
        JsonObject req = call.json();
        JsonObject student = BackendServer.studentOf(call.user, BackendServer.str(req, "selected_student_id"));
        if (student == null || !BackendServer.str(student, "school_id").equals(BackendServer.str(req, "selected_school_id")))
            return BackendServer.failed("selected_student_id", "Student not found");
        if (BackendServer.str(req, "message_type") == null || BackendServer.str(req, "message_sub_type") == null)
            return BackendServer.failed("message_type", "The kind of message is required.");
        JsonObject message = req.deepCopy();
        message.addProperty("user_id", BackendServer.str(call.user, "id"));
        message.addProperty("created_at", BackendServer.now());
        otherMessages.add(message);
        return new Reply(200, BackendServer.status("SUCCESS"));
    }

    // ---- helpers ----

    private static JsonObject find(String masterFeeId) {
        for (JsonObject f : fees) if (BackendServer.str(f, "master_fee_id").equals(masterFeeId)) return f;
        return null;
    }

    /** The fees of these ids when there is at least one and each is a pending fee of the student, else null. */
    private static List<JsonObject> pendingFeesOf(JsonObject student, JsonElement ids) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject f = id.isJsonNull() ? null : find(id.getAsString());
            if (f == null || !BackendServer.str(student, "id").equals(BackendServer.str(f, "student_id")) || "Paid".equals(BackendServer.str(f, "fee_status")) || out.contains(f))
                return null;
            out.add(f);
        }
        return out;
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** A one-page PDF showing the lines in Helvetica. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 56 780 Td 16 TL");
        for (String line : lines)
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xrefAt = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefAt + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
