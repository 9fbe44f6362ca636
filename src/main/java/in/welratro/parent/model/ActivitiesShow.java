/*
 * Gson-mapped activity read from JSON, carrying a name, a start and end time, a remark and
 * attachments, each field filled from the key named in its annotation.
 */
package in.welratro.parent.model;

import com.google.gson.annotations.SerializedName;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class ActivitiesShow extends GsonBuilderEntity
{
	@SerializedName("name")
	private String name;

	/**
	 * Plain Gson cannot build a Joda DateTime from JSON text, so reading this class relies on a
	 * Gson instance that has a DateTime adapter registered.
	 */
	@SerializedName("start_date")
	private DateTime startDate;

	@SerializedName("end_date")
	private DateTime endDate;

	@SerializedName("remark")
	private String remark;

	@SerializedName("attachments")
	private ArrayList<Attachment> attachments;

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

	public String getRemark()
	{
		return remark;
	}

	public DateTime getStartDate()
	{
		return startDate;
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

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public void setStartDate(DateTime startDate)
	{
		this.startDate = startDate;
	}
}
