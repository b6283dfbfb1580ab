// Stand-in for Android-PickerView's wheel (com.contrarywind): a View that draws its adapter's items
// as a vertical wheel, scrolls with a drag, settles on the nearest item and reports the choice.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
