/*
 * Binds the mine-screen layout to four variables: an avatar URL, an avatar crop transform, a click
 * handler and an observable nickname. The constructor maps every view of the layout into one
 * array, keeps typed references to them and asks for a first full pass. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose inputs changed. The nickname also flows back the
 * other way: text changes on tvNick are written into the observable field, whose change notice
 * marks it dirty again.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

@SuppressWarnings("unchecked")
public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    /**
     * Always null here, because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 19 to 54 of the bindings array, for views that carry no
     * binding expression and so are found by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow1;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow10;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow11;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow12;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow13;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow2;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow3;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow4;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow5;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow6;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow7;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow8;
    @NonNull
    public final android.support.constraint.ConstraintLayout menuRow9;
    @NonNull
    public final android.widget.ImageView iconImage1;
    @NonNull
    public final android.widget.ImageView iconImage10;
    @NonNull
    public final android.widget.ImageView iconImage11;
    @NonNull
    public final android.widget.ImageView iconImage12;
    @NonNull
    public final android.widget.ImageView iconImage13;
    @NonNull
    public final android.widget.ImageView iconImage14;
    @NonNull
    public final android.widget.ImageView iconImage15;
    @NonNull
    public final android.widget.ImageView iconImage16;
    @NonNull
    public final android.widget.ImageView iconImage17;
    @NonNull
    public final android.widget.ImageView iconImage2;
    @NonNull
    public final android.widget.ImageView iconImage3;
    @NonNull
    public final android.widget.ImageView iconImage4;
    @NonNull
    public final android.widget.ImageView iconImage5;
    @NonNull
    public final android.widget.ImageView iconImage6;
    @NonNull
    public final android.widget.ImageView iconImage7;
    @NonNull
    public final android.widget.ImageView iconImage8;
    @NonNull
    public final android.widget.ImageView iconImage9;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivVipBg;
    /**
     * The root ScrollView at slot 0; it stays private because only its tag is touched.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView textItem1;
    @NonNull
    public final android.widget.TextView textItem10;
    @NonNull
    public final android.widget.TextView textItem11;
    @NonNull
    public final android.widget.TextView textItem12;
    @NonNull
    public final android.widget.TextView textItem13;
    @NonNull
    public final android.widget.TextView textItem2;
    @NonNull
    public final android.widget.TextView textItem3;
    @NonNull
    public final android.widget.TextView textItem4;
    @NonNull
    public final android.widget.TextView textItem5;
    @NonNull
    public final android.widget.TextView textItem6;
    @NonNull
    public final android.widget.TextView textItem7;
    @NonNull
    public final android.widget.TextView textItem8;
    @NonNull
    public final android.widget.TextView textItem9;
    @NonNull
    public final android.widget.TextView tvCoachState;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvUserType;
    @NonNull
    public final android.widget.TextView tvVipString;
    @NonNull
    public final android.widget.TextView tvVipTime;
    @NonNull
    public final android.widget.TextView tvVipType;
    @NonNull
    public final android.view.View viewColorBg;
    // variables
    @Nullable
    private java.lang.String mAvatarUrl;
    @Nullable
    private com.bumptech.glide.load.resource.bitmap.CircleCrop mAvatarTransform;
    @Nullable
    private android.view.View.OnClickListener mClickHandler;
    @Nullable
    private android.databinding.ObservableField<java.lang.String> mNickName;
    /**
     * Two-way path for the nickname: fires when tvNick's text changes and copies that text into
     * the current ObservableField.
     */
    private android.databinding.InverseBindingListener tvNickandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nickName.get()
            //         is nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvNick);
            // localize variables for thread safety
            // nickName
            android.databinding.ObservableField<java.lang.String> nickName = mNickName;
            // nickName != null
            boolean nickNamenickNameJavaLangObjectNull = false;
            // nickName != null
            nickNamenickNameJavaLangObjectNull = (nickName) != (null);
            // When no nickname field is bound, the user's edit is simply dropped.
            if (nickNamenickNameJavaLangObjectNull) {




                // The field's change notice comes back through onFieldChange, sets bit 0x01 and
                // leads to a pass that writes this same text to tvNick again.
                nickName.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * A single wrapper reused for every click target. A new handler only replaces the delegate
     * inside it, so the views keep the same listener object.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10. The
     * bits are 0x01 nickname, 0x02 avatar URL, 0x04 transform, 0x08 click handler and 0x10 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers continue after the 19 tagged views (0 to 18), so tagged and id-found views
        // share one array without overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_color_bg, 19);
        sViewsWithIds.put(R.id.tv_nick_name, 20);
        sViewsWithIds.put(R.id.tv_user_type, 21);
        sViewsWithIds.put(R.id.iv_vip_bg, 22);
        sViewsWithIds.put(R.id.tv_vip_string, 23);
        sViewsWithIds.put(R.id.tv_vip_type, 24);
        sViewsWithIds.put(R.id.tv_vip_time, 25);
        sViewsWithIds.put(R.id.imageView5, 26);
        sViewsWithIds.put(R.id.textView4, 27);
        sViewsWithIds.put(R.id.imageView8, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.imageView10, 30);
        sViewsWithIds.put(R.id.textView6, 31);
        sViewsWithIds.put(R.id.imageView11, 32);
        sViewsWithIds.put(R.id.imageView12, 33);
        sViewsWithIds.put(R.id.textView8, 34);
        sViewsWithIds.put(R.id.imageView14, 35);
        sViewsWithIds.put(R.id.textView9, 36);
        sViewsWithIds.put(R.id.imageView15, 37);
        sViewsWithIds.put(R.id.textView10, 38);
        sViewsWithIds.put(R.id.imageView17, 39);
        sViewsWithIds.put(R.id.textView13, 40);
        sViewsWithIds.put(R.id.imageView18, 41);
        sViewsWithIds.put(R.id.textView14, 42);
        sViewsWithIds.put(R.id.imageView20, 43);
        sViewsWithIds.put(R.id.textView16, 44);
        sViewsWithIds.put(R.id.imageView21, 45);
        sViewsWithIds.put(R.id.tv_coach_state, 46);
        sViewsWithIds.put(R.id.imageView19, 47);
        sViewsWithIds.put(R.id.textView15, 48);
        sViewsWithIds.put(R.id.imageView22, 49);
        sViewsWithIds.put(R.id.textView18, 50);
        sViewsWithIds.put(R.id.imageView24, 51);
        sViewsWithIds.put(R.id.textView19, 52);
        sViewsWithIds.put(R.id.imageView23, 53);
        sViewsWithIds.put(R.id.textView17, 54);
    }

    /**
     * Builds the binding over an already inflated root. All view fields are final, so they are
     * filled exactly once here from the mapped array.
     */
    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {



        // The 1 reserves one observable-listener slot, which setNickName later uses as slot 0.
        super(bindingComponent, root, 1);


        // 55 is the array size: slots 0 to 18 for tagged views and 19 to 54 for the ids in
        // sViewsWithIds. A layout change that adds views must keep both ranges in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds);


        this.actionButton = ((android.widget.Button) (bindings[4]));
        // Clearing the binding tag on each tagged view keeps it from being read as a binding
        // marker later. Views mapped only by id carry no such tag, so they get no setTag call.
        this.actionButton.setTag(null);

        this.menuRow1 = ((android.support.constraint.ConstraintLayout) (bindings[12]));
        this.menuRow1.setTag(null);

        this.menuRow10 = ((android.support.constraint.ConstraintLayout) (bindings[10]));
        this.menuRow10.setTag(null);


        this.menuRow11 = ((android.support.constraint.ConstraintLayout) (bindings[5]));
        this.menuRow11.setTag(null);

        this.menuRow12 = ((android.support.constraint.ConstraintLayout) (bindings[17]));
        this.menuRow12.setTag(null);

        this.menuRow13 = ((android.support.constraint.ConstraintLayout) (bindings[18]));
        this.menuRow13.setTag(null);

        this.menuRow2 = ((android.support.constraint.ConstraintLayout) (bindings[15]));
        this.menuRow2.setTag(null);

        this.menuRow3 = ((android.support.constraint.ConstraintLayout) (bindings[14]));
        this.menuRow3.setTag(null);

        this.menuRow4 = ((android.support.constraint.ConstraintLayout) (bindings[13]));
        this.menuRow4.setTag(null);

        this.menuRow5 = ((android.support.constraint.ConstraintLayout) (bindings[6]));
        this.menuRow5.setTag(null);

        this.menuRow6 = ((android.support.constraint.ConstraintLayout) (bindings[16]));
        this.menuRow6.setTag(null);

        this.menuRow7 = ((android.support.constraint.ConstraintLayout) (bindings[11]));
        this.menuRow7.setTag(null);

        this.menuRow8 = ((android.support.constraint.ConstraintLayout) (bindings[7]));
        this.menuRow8.setTag(null);

        this.menuRow9 = ((android.support.constraint.ConstraintLayout) (bindings[9]));
        this.menuRow9.setTag(null);

        // The icon images, text items and header views below come from the id map, so no
        // setTag(null) follows them.
        this.iconImage1 = ((android.widget.ImageView) (bindings[30]));
        this.iconImage10 = ((android.widget.ImageView) (bindings[32]));
        this.iconImage11 = ((android.widget.ImageView) (bindings[33]));
        this.iconImage12 = ((android.widget.ImageView) (bindings[35]));
        this.iconImage13 = ((android.widget.ImageView) (bindings[37]));
        this.iconImage14 = ((android.widget.ImageView) (bindings[39]));
        this.iconImage15 = ((android.widget.ImageView) (bindings[41]));
        this.iconImage16 = ((android.widget.ImageView) (bindings[47]));
        this.iconImage17 = ((android.widget.ImageView) (bindings[43]));
        this.iconImage2 = ((android.widget.ImageView) (bindings[45]));
        this.iconImage3 = ((android.widget.ImageView) (bindings[49]));
        this.iconImage4 = ((android.widget.ImageView) (bindings[53]));
        this.iconImage5 = ((android.widget.ImageView) (bindings[51]));
        this.iconImage6 = ((android.widget.ImageView) (bindings[26]));
        this.iconImage7 = ((android.widget.ImageView) (bindings[28]));
        this.iconImage8 = ((android.widget.ImageView) (bindings[3]));
        this.iconImage8.setTag(null);
        this.iconImage9 = ((android.widget.ImageView) (bindings[2]));
        this.iconImage9.setTag(null);
        this.ivAvatar = ((android.widget.ImageView) (bindings[1]));
        this.ivAvatar.setTag(null);
        this.ivVipBg = ((android.widget.ImageView) (bindings[22]));
        this.mboundView0 = ((android.widget.ScrollView) (bindings[0]));
        this.mboundView0.setTag(null);


        this.textItem1 = ((android.widget.TextView) (bindings[38]));
        this.textItem10 = ((android.widget.TextView) (bindings[40]));
        this.textItem11 = ((android.widget.TextView) (bindings[42]));
        this.textItem12 = ((android.widget.TextView) (bindings[48]));
        this.textItem13 = ((android.widget.TextView) (bindings[44]));
        this.textItem2 = ((android.widget.TextView) (bindings[54]));
        this.textItem3 = ((android.widget.TextView) (bindings[50]));
        this.textItem4 = ((android.widget.TextView) (bindings[52]));
        this.textItem5 = ((android.widget.TextView) (bindings[27]));
        this.textItem6 = ((android.widget.TextView) (bindings[29]));
        this.textItem7 = ((android.widget.TextView) (bindings[31]));
        this.textItem8 = ((android.widget.TextView) (bindings[34]));
        this.textItem9 = ((android.widget.TextView) (bindings[36]));
        this.tvCoachState = ((android.widget.TextView) (bindings[46]));
        this.tvNick = ((android.widget.TextView) (bindings[8]));
        this.tvNick.setTag(null);
        this.tvNickName = ((android.widget.TextView) (bindings[20]));
        this.tvUserType = ((android.widget.TextView) (bindings[21]));
        this.tvVipString = ((android.widget.TextView) (bindings[23]));
        this.tvVipTime = ((android.widget.TextView) (bindings[25]));
        this.tvVipType = ((android.widget.TextView) (bindings[24]));
        this.viewColorBg = ((android.view.View) (bindings[19]));
        // Marks the root so the binding can be found again from the view.
        setRootTag(root);

        // Without this first invalidation no bits would be set, and the text watcher and the
        // initial listeners would never be installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit. Every mask in executeBindings includes 0x10, so this
            // one bit makes every block run.
            mDirtyFlags = 0x00000010L;
        }
        requestRebind();
    }

    /**
     * Pending means at least one dirty bit survives; since no included bindings exist, the own
     * flags are the whole answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by variable id. The ids 14, 34, 5 and 18 match the ids each setter passes
     * to notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        } else if (34 == variableId) {
            setAvatarTransform((com.bumptech.glide.load.resource.bitmap.CircleCrop) variable);
        } else if (5 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (18 == variableId) {
            setNickName((android.databinding.ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * The setters below share one pattern: store the value, set the variable's own bit under the
     * lock, notify observers of this binding, then ask for a rebind. Calling one twice before a
     * pass only ORs the same bit again, so one pass covers both calls.
     */
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized (this) {
            // Bit 0x02 is picked up by the avatar block, which tests mask 0x16.
            mDirtyFlags |= 0x00000002L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setAvatarTransform(@Nullable com.bumptech.glide.load.resource.bitmap.CircleCrop AvatarTransform) {
        this.mAvatarTransform = AvatarTransform;
        synchronized (this) {
            // Bit 0x04 shares the avatar block with the URL, so changing only the transform also
            // reloads the image.
            mDirtyFlags |= 0x00000004L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x08 is picked up by the click block, which tests mask 0x18.
            mDirtyFlags |= 0x00000008L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setNickName(@Nullable android.databinding.ObservableField<java.lang.String> NickName) {
        // Registration must come first: it detaches the listener from any previous field and
        // attaches it to the new one in slot 0. Passing null only detaches it.
        updateRegistration(0, NickName);
        this.mNickName = NickName;
        synchronized (this) {
            // Bit 0x01 makes the next pass read the new field and set tvNick's text.
            mDirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change; slot 0 is the only slot used, so any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notice marks the nickname dirty and returns true. Any other field id returns
     * false and the nickname is not marked dirty.
     */
    private boolean onChangeNickName(android.databinding.ObservableField<java.lang.String> NickName, int fieldId) {
        if (fieldId == com.telmelin.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each block runs only when its mask meets the snapshot
     * of dirty bits. For example, after setClickHandler(h) the snapshot is 0x08: 0x08 & 0x18 is
     * non-zero, so the listeners are set, while 0x08 & 0x11 and 0x08 & 0x16 are zero, so the text
     * and the image are left alone.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step. A setter that runs while this pass works
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are copied to locals once, so the whole pass sees one consistent set of values
        // even if a setter runs meanwhile.
        java.lang.String AvatarUrl = mAvatarUrl;

        com.bumptech.glide.load.resource.bitmap.CircleCrop AvatarTransform = mAvatarTransform;

        android.view.View.OnClickListener ClickHandler = mClickHandler;

        java.lang.String nickNameNickNameGet = null;
        android.databinding.ObservableField<java.lang.String> NickName = mNickName;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x18L) != 0) {


            if (ClickHandler != null) {

                // On first use the wrapper is created. setListener returns the wrapper itself
                // because ClickHandler is non-null here, so the assignment keeps it.
                if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mClickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setListener(ClickHandler);
                } else {
                    // On later passes only the delegate is replaced; the return value can be
                    // ignored because it is this same wrapper.
                    mClickHandlerOnClickAndroidViewViewOnClickListener.setListener(ClickHandler);
                }
                clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
            } else {
                // With no handler, null is installed on all seventeen click targets below, which
                // clears their listeners.
                clickHandlerOnClickAndroidViewViewOnClickListener = null;
            }
        }
        // When no nickname field is bound, the text stays null and null is what gets passed to
        // setText.
        if ((dirtyFlags & 0x11L) != 0) {


            if (NickName != null) {
                nickNameNickNameGet = NickName.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {


            this.actionButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow1.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow10.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow11.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow12.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow13.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow2.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow3.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow4.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow5.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow6.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow7.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow8.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.menuRow9.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.iconImage8.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.iconImage9.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivAvatar.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Mask 0x16 covers URL (0x02), transform (0x04) and full refresh (0x10), so any of them
        // reloads the avatar.
        if ((dirtyFlags & 0x16L) != 0) {


            // Passes the URL, the same icon_headimg drawable for both drawable arguments, and the
            // transform, which may be null.
            com.dalbenix.base.ui.WidgetBindingAdapter.imageLoader(this.ivAvatar, AvatarUrl,
                    R.drawable.icon_headimg,
                    R.drawable.icon_headimg, AvatarTransform);
        }
        if ((dirtyFlags & 0x11L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, nickNameNickNameGet);
        }
        // The watcher depends on nothing that changes, so it is installed only on a full refresh
        // and not on every nickname update.
        if ((dirtyFlags & 0x10L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNick, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    tvNickandroidTextAttrChanged);
        }
    }

    /**
     * Checks that the view was inflated from this layout before wrapping it. A missing tag also
     * fails, because equals against null is false, and the RuntimeException message then shows
     * null.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

    /**
     * Delegating click listener that lets one stable object stand in front of a handler that may
     * be replaced.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets a caller install no listener at all rather
            // than a wrapper with nothing behind it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Assumes a delegate has been set. executeBindings only installs this wrapper after
            // giving it a non-null handler.
            this.value.onClick(arg0);
        }
    }
}
