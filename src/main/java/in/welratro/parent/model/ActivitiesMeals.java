/*
 * Holds one timed entry of a day, either an activity or a meal as the isActivity flag says, with
 * its remark, quantity and attachments. It is built through the seven-argument constructor and its
 * setters, and sorts by start time within a day.
 */
package in.welratro.parent.model;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ActivitiesMeals implements Comparable<ActivitiesMeals>
{
	private String name;
	private DateTime startDate;
	private DateTime endDate;
	private String remark;
	private String quantity;
	private boolean isActivity;
	private ArrayList<Attachment> attachments;

	public ActivitiesMeals(String name, DateTime startDate, DateTime endDate, String remark, String quantity, ArrayList<Attachment> attachments, boolean isActivity)
	{
		this.name = name;
		this.startDate = startDate;
		this.endDate = endDate;
		this.remark = remark;
		this.quantity = quantity;
		this.attachments = attachments;
		this.isActivity = isActivity;
	}

	public ArrayList<Attachment> getAttachments()
	{
		return attachments;
	}

	public DateTime getEndDate()
	{
		return endDate;
	}

	public String getName()
	{
		return name;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public String getRemark()
	{
		return remark;
	}

	public DateTime getStartDate()
	{
		return startDate;
	}

	public boolean isActivity()
	{
		return isActivity;
	}

	public void setActivity(boolean activity)
	{
		isActivity = activity;
	}

	public void setAttachments(ArrayList<Attachment> attachments)
	{
		this.attachments = attachments;
	}

	public void setEndDate(DateTime endDate)
	{
		this.endDate = endDate;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setStartDate(DateTime startDate)
	{
		this.startDate = startDate;
	}

	// Orders by start time of day
	@Override
	public int compareTo(ActivitiesMeals activitiesMeals)
	{
		if (getStartDate()!=null && activitiesMeals.getStartDate()!=null)
		{
			// Compares zero-padded 24-hour HH:mm strings, whose text order matches clock order:
			// 09:05 against 14:30 gives a negative result. The date and the seconds are dropped,
			// so 09:05 on two different days counts as equal.
			return getStartDate().toString("HH:mm").compareTo(activitiesMeals.getStartDate().toString("HH:mm"));
		}
		// If either start is null the result is 0, so the pair is treated as tied.
		return 0;
	}
}
