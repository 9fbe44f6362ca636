/*
 * Represents one question as parsed from JSON: the question text and image URL, four option texts,
 * marks, the submitted answer and image, the expected and actual answers, the teacher comment and
 * a correctness flag. Two fields carry no @SerializedName and hold local state only: progress, an
 * int, and uploadingImage, which starts at UploadingImage.IDLE. The getters and setters only read
 * and write fields, so no method here computes, compares or validates anything.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.enums.UploadingImage;
import in.welratro.parent.utils.GsonBuilderEntity;

public class Question extends GsonBuilderEntity
{
    @SerializedName("question_id")
    private String questionId;

    /**
     * questionNo is an int while both marks fields are floats, so a fractional mark such as 2.5 is
     * kept as sent.
     */
    @SerializedName("question_no")
    private int questionNo;

    @SerializedName("question_text")
    private String questionText;

    @SerializedName("question_marks")
    private float questionMarks;

    @SerializedName("question_marks_obtained")
    private float questionMarksObtained;

    @SerializedName("is_subjective")
    private boolean isSubjective;

    @SerializedName("question_teacher_comment")
    private String questionTeacherComment;

    @SerializedName("question_image_url")
    private String questionImageUrl;

    @SerializedName("answer_image_url")
    private String answerImageUrl;

    /**
     * The JSON keys run from optiona_text to optiond_text in lowercase, while the Java names
     * capitalise the letter. Search by key string when matching server data.
     */
    @SerializedName("optiona_text")
    private String optionAText;

    @SerializedName("optionb_text")
    private String optionBText;

    @SerializedName("optionc_text")
    private String optionCText;

    @SerializedName("optiond_text")
    private String optionDText;

    /**
     * actualAnswer, answer and expectedAnswer are three separate strings. Nothing here compares
     * them, and isCorrect comes from the JSON rather than being derived from them.
     */
    @SerializedName("actual_answer")
    private String actualAnswer;

    @SerializedName("answer")
    private String answer;

    @SerializedName("expected_answer")
    private String expectedAnswer;

    @SerializedName("is_correct")
    private boolean isCorrect;

    private int progress;

    public String getActualAnswer() {
        return actualAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerImageUrl() {
        return answerImageUrl;
    }

    public String getExpectedAnswer() {
        return expectedAnswer;
    }

    public String getOptionAText() {
        return optionAText;
    }

    public String getOptionBText() {
        return optionBText;
    }

    public String getOptionCText() {
        return optionCText;
    }

    public String getOptionDText() {
        return optionDText;
    }

    public int getProgress() {
        return progress;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionImageUrl() {
        return questionImageUrl;
    }


    public float getQuestionMarks() {
        return questionMarks;
    }

    public float getQuestionMarksObtained() {
        return questionMarksObtained;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    public String getQuestionTeacherComment() {
        return questionTeacherComment;
    }

    public String getQuestionText() {
        return questionText;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isSubjective() {
        return isSubjective;
    }

    public void setActualAnswer(String actualAnswer) {
        this.actualAnswer = actualAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerImageUrl(String answerImageUrl) {
        this.answerImageUrl = answerImageUrl;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        this.expectedAnswer = expectedAnswer;
    }

    public void setOptionAText(String optionAText) {
        this.optionAText = optionAText;
    }

    public void setOptionBText(String optionBText) {
        this.optionBText = optionBText;
    }

    public void setOptionCText(String optionCText) {
        this.optionCText = optionCText;
    }

    public void setOptionDText(String optionDText) {
        this.optionDText = optionDText;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionImageUrl(String questionImageUrl) {
        this.questionImageUrl = questionImageUrl;
    }

    public void setQuestionMarks(float questionMarks) {
        this.questionMarks = questionMarks;
    }

    public void setQuestionMarksObtained(float questionMarksObtained) {
        this.questionMarksObtained = questionMarksObtained;
    }

    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
    }

    public void setQuestionTeacherComment(String questionTeacherComment) {
        this.questionTeacherComment = questionTeacherComment;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setSubjective(boolean subjective) {
        isSubjective = subjective;
    }

    /**
     * The field written here is declared after its setter. Java allows that order, and its IDLE
     * initializer still runs when the object is built.
     */
    public void setUploadingImage(UploadingImage uploadingImage) {
        this.uploadingImage = uploadingImage;
    }

    //for uploadImageView
    private UploadingImage uploadingImage = UploadingImage.IDLE;

    /**
     * Returns IDLE until setUploadingImage runs. Gson-built objects start at IDLE too, because the
     * class relies on the implicit no-arg constructor.
     */
    public UploadingImage getUploadingImage() {
        return uploadingImage;
    }
}
