/*
 * Captures the generic type List<SeriesItem> for Gson through a subclass, so the type argument is
 * still available at run time.
 */
package com.galdeza.education.ui;

import com.galdeza.education.model.SeriesItem;

import java.util.List;

final class SeriesListTypeToken extends com.google.gson.reflect.TypeToken<List<SeriesItem>> {
    final ProgramSeriesActivity activity;

    SeriesListTypeToken(ProgramSeriesActivity programSeriesActivity) {
        this.activity = programSeriesActivity;
    }
}
