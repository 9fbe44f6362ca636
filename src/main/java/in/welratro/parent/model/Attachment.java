/*
 * File or image reference built from a link, optionally with a size and a date string; its display
 * name falls back to the last path segment of the link. Being Serializable, writing one also
 * writes its Dimension, which then must be Serializable too.
 */
package in.welratro.parent.model;

import java.io.Serializable;

public class Attachment implements Serializable
{
	private String url;

	private String name;

	private Dimension dimension;

	private long width;
	private long height;

	/**
	 * The day of the gallery item that holds it (GalleryFragment), as dd/MM/yyyy HH:mm:ss text.
	 */
	private String date;


	public Attachment()
	{

	}

	public Attachment(String url, long width, long height)
	{
		this.url = url;
		this.width = width;
		this.height = height;
	}

	public Attachment(String url)
	{
		this.url = url;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public Dimension getDimension()
	{
		return dimension;
	}

	public long getHeight()
	{
		return height;
	}

	public String getName()
	{
		// Falls back to the file part of the URL: files/pic.jpg gives pic.jpg.
		return name == null ? getFileName() : name;
	}

	public String getUrl()
	{
		return url;
	}

	public long getWidth()
	{
		return width;
	}

	public void setDimension(Dimension dimension)
	{
		this.dimension = dimension;
	}

	public void setHeight(long height)
	{

	}

	public void setName(String name)
	{

	}

	public void setUrl(String url)
	{

	}

	public void setWidth(long width)
	{

	}

	private String getFileName()
	{
		if (url == null)
		{
			// A null URL gives an empty name.
			return "";
		}
		// lastIndexOf gives -1 when there is no slash, so adding 1 makes it 0 and the whole URL is
		// returned; a URL ending in a slash gives an empty name.
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
