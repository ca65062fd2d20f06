/*
 * Stand-in for the picker library's PersianCalendar, which no registry here serves: the current
 * moment as a Calendar, with today's Persian (Solar Hijri) year, zero-based month and day worked
 * out by the persian-date-time library.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import com.github.mfathi91.time.PersianDate;

import java.time.LocalDate;
import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    private PersianDate persianDate() {
        return PersianDate.fromGregorian(LocalDate.of(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)));
    }

    public int getPersianYear() {
        return persianDate().getYear();
    }

    /** Zero-based, like Calendar.MONTH: Farvardin is 0. */
    public int getPersianMonth() {
        return persianDate().getMonthValue() - 1;
    }

    public int getPersianDay() {
        return persianDate().getDayOfMonth();
    }
}
