/*
 * Lets a caller set and read a page size, and read or move to the current page index.
 */
package net.sydaria.mysecuritynote;

public interface IPageViewControl
{
	void setPageSize(int nPageSize);
	int getPageSize();
	int getCurrentPageIndex();
	void setPageIndex(int nPageIndex);
}
