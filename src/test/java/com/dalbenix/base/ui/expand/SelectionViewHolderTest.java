/*
 * Binds a TextDto to a plain TextView through three holders and checks text, tag, text colour,
 * background colour, corner radius and text size before and after clicks. The tag helper gives one
 * dto distinct normal and selected looks, so each check shows which look is on.
 * SelectTextViewHolder flips the flag and applies the matching look, TextViewHolder only flips the
 * flag, and SingleSelectTextViewHolder is followed over two clicks.
 */
package com.dalbenix.base.ui.expand;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Selection rules of the tag holders: a bound tag shows the look of its flag, a click flips the
 * flag and the look, and the click listener already sees the new flag.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionViewHolderTest {
    private Context context;
    private TextView view;

    @Before
    public void setUp() {
        // A fresh TextView per test, so no tag, listener or look carries over between tests.
        context = RuntimeEnvironment.getApplication();
        view = new TextView(context);
    }

    private static TextDto tag(boolean selected) {
        // Normal look is dark grey text; selected look is white text at size 18.
        TextDto dto = new TextDto("瑜伽").textColor(Color.DKGRAY).selectTextColor(Color.WHITE).selectTextSize(18);
        dto.setBackgroundColor(Color.WHITE);
        dto.setSelectBackgroundColor(Color.RED);
        // Only the normal corner radius is set; the selected radius is left unset.
        dto.setCornerRadius(8);
        dto.setSelect(selected);
        return dto;
    }

    private int backgroundColor() {
        // Assumes the holder sets a GradientDrawable background with one solid colour; any other
        // drawable fails with a cast error.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void clickTogglesTheSelectedLook() {
        SelectTextViewHolder holder = new SelectTextViewHolder(context);
        final List<Boolean> seen = new ArrayList<>();
        holder.setCustomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flag back through the view's tag, which bindingData sets to the dto
                // itself.
                seen.add(((TextDto) v.getTag()).isSelect());
            }
        });
        TextDto dto = tag(false);
        holder.bindingData(view, dto);
        assertEquals("瑜伽", view.getText().toString());
        assertSame(dto, view.getTag());
        assertEquals(Color.DKGRAY, view.getCurrentTextColor());
        assertEquals(Color.WHITE, backgroundColor());
        // Saved so the test can check that deselecting brings back the size used for the normal
        // look.
        float normalSize = view.getTextSize();

        view.performClick();
        assertTrue(dto.isSelect());
        assertEquals(1, seen.size()); // the listener runs once a click
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        assertEquals(Color.RED, backgroundColor());
        // the unset selected radius falls back to the normal one
        assertEquals(8f, ((GradientDrawable) view.getBackground()).getCornerRadius(), 0);
        // The listener recorded true, so the holder flips the flag before calling it.
        assertTrue(seen.get(seen.size() - 1));

        // Runs work the first click posted to the main thread before the second click.
        ShadowLooper.idleMainLooper();
        view.performClick();
        assertFalse(dto.isSelect());
        assertEquals(Color.DKGRAY, view.getCurrentTextColor());
        assertEquals(Color.WHITE, backgroundColor());
        assertEquals(normalSize, view.getTextSize(), 0); // the selected size is undone
        assertFalse(seen.get(seen.size() - 1));
    }

    @Test
    public void aSelectedTagIsBoundSelected() {
        TextDto dto = tag(true);
        // A dto bound while already selected gets the selected look without any click.
        new SelectTextViewHolder(context).bindingData(view, dto);
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        assertEquals(Color.RED, backgroundColor());
    }

    @Test
    public void plainHolderFlipsTheFlagWithoutASelectedLook() {
        TextDto dto = tag(false);
        new TextViewHolder(context).bindingData(view, dto);
        // TextViewHolder changes the flag on click but leaves the normal colours in place.
        view.performClick();
        assertTrue(dto.isSelect());
        assertEquals(Color.DKGRAY, view.getCurrentTextColor());
        assertEquals(Color.WHITE, backgroundColor());
    }

    @Test
    public void singleSelectStylesFromTheOldFlagThenFlipsIt() {
        TextDto dto = tag(false);
        new SingleSelectTextViewHolder(context).bindingData(view, dto);
        // Traced: the first click turns false into true and shows red; the second turns true into
        // false and shows white again.
        view.performClick();
        assertTrue(dto.isSelect());
        assertEquals(Color.RED, backgroundColor());
        view.performClick();
        assertFalse(dto.isSelect());
        assertEquals(Color.WHITE, backgroundColor());
    }
}
