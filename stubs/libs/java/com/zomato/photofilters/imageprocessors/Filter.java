// Stand-in for the photo-filters library (com.zomato.photofilters), which is not served here. The
// app holds a Filter only as a field of filter.ImageFilterItem; no member of it is called.
package com.zomato.photofilters.imageprocessors;

public class Filter {
}
