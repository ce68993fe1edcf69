package com.galdeza.education.ui.adapter.recycler.item;

import com.galdeza.education.ui.adapter.recycler.TitledItem;

/**
 * A live row (type 8); its holder shows the title as the cover's address.
 */
public class TitleItem extends TitledItem {
}
