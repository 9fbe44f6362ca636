package in.welratro.parent.model;

/**
 * One rating criterion on the school rating screen: its label and the stars given so far. Not
 * sent as it is; SchoolRatingActivity builds the request map from these.
 */
public class RatingModel {

    private String text;

    private float rating;

    public RatingModel(String text, float rating) {
        this.text = text;
        this.rating = rating;
    }

    public String getText() {
        return text;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
