/*
 * Generic list reply shared by many endpoints: it adds paging counters, fee flags, meal planner
 * types and three item lists to the status fields from StatusResponse. T is the item type the
 * caller asks for.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionResponse<T> extends StatusResponse {

    /**
     * Both flags are false when the payload leaves them out.
     */
    @SerializedName("has_fee")
    private boolean hasFee;
    @SerializedName("has_online_fee")
    private boolean hasOnlineFee;
    @SerializedName("meal_planner_types")
    public Map<String, String> mealPlannerTypes;
    /**
     * Paging counters read as 0 when the payload omits them.
     */
    @SerializedName("numFound")
    private int numFound;
    @SerializedName("page_no")
    private int pageNo;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("totalReadNum")
    private int totalReadNum;
    /**
     * Gson fills this from whichever of these keys the payload uses, so one class reads lists the
     * server names differently; writing the object back out uses the key data.
     */
    @SerializedName(alternate = {
            "list_of_data",
            "data_list",
            "model_list",
            "event_model_list",
            "dailyReportCreatedHistoryList",
            "subject_list",
            "authpersons_requests_list"
    }, value = "data")
    private List<T> data = new ArrayList<>();

    /**
     * Kept apart from data, so a payload carrying an online class list alongside another list
     * fills each slot; starts empty rather than null.
     */
    @SerializedName(alternate = {
            "meal_planner_models",
            "assessment_model_list"
    }, value = "online_class_model_list")
    private List<T> data1 = new ArrayList<>();

    /**
     * The older version's /api/v1 lists: the page's items and the next page's number, null on the
     * last page.
     */
    public List<T> Data = new ArrayList<>();
    public Integer NextPage;


    /**
     * Returns the held list itself, so changes made through it change this response.
     */
    public List<T> getData() {
        return data;
    }

    // Intentionally ignores the given list; the data is only filled by deserialization
    public void setData(List<T> data) {
    }

    public List<T> getData1() {
        return data1;
    }

    public void setData1(List<T> data1) {
        this.data1 = data1;
    }

    public int getNumFound() {
        return numFound;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }

    public int getTotalReadNum() {
        return totalReadNum;
    }

    public void setTotalReadNum(int totalReadNum) {
        this.totalReadNum = totalReadNum;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, String> getMealPlannerTypes() {
        return mealPlannerTypes;
    }

    public void setMealPlannerTypes(Map<String, String> mealPlannerTypes) {
        this.mealPlannerTypes = mealPlannerTypes;
    }

    public boolean isHasFee() {
        return hasFee;
    }

    public void setHasFee(boolean hasFee) {
        this.hasFee = hasFee;
    }

    public boolean isHasOnlineFee() {
        return hasOnlineFee;
    }

    public void setHasOnlineFee(boolean hasOnlineFee) {
        this.hasOnlineFee = hasOnlineFee;
    }
}
