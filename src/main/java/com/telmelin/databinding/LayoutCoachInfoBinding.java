/*
 * Gives typed access to the coach-info form's inputs, labels and images, and sends taps on six of
 * them (both photo images and the four action texts) to one caller-supplied OnClickListener.
 * setClickListener stores the listener, marks bit 1 dirty and requests a rebind. executeBindings
 * later swaps out the pending flags under this object's lock and, if bit 1 or the full-refresh bit
 * 2 is set, installs a shared OnClickListenerImpl that forwards to the stored listener.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;

public class LayoutCoachInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText edCardNum;
    @NonNull
    public final EditText edName;
    @NonNull
    public final EditText edPhone;
    @NonNull
    public final ImageView ivPhotoFront;
    @NonNull
    public final ImageView ivPhotoBack;
    @NonNull
    public final TextView tvAction1;
    @NonNull
    public final TextView tvBirthdayContent;
    @NonNull
    public final TextView tvCardNumString;
    @NonNull
    public final TextView tvCardPicString;
    @NonNull
    public final TextView tvCardType;
    @NonNull
    public final TextView tvAction2;
    @NonNull
    public final TextView tvAction3;
    @NonNull
    public final TextView tvCityContent;
    @NonNull
    public final TextView tvNameString;
    @NonNull
    public final TextView tvOtherSide;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPicDes1;
    @NonNull
    public final TextView tvPicDes2;
    @NonNull
    public final TextView tvPicDes3;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvAction4;
    @NonNull
    public final TextView tvSexContent;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Lives as long as the binding and stays null until a pass sees a non-null listener.
     */
    private OnClickListenerImpl clickHandler;
    /**
     * Bit 1 means the click listener changed and bit 2 means a full refresh. The initial all-ones
     * value also passes the mask-3 test in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.tv_name_string, 7);
        sViewsWithIds.put(R.id.ed_name, 8);
        sViewsWithIds.put(R.id.tv_card_type, 9);
        sViewsWithIds.put(R.id.tv_card_num_string, 10);
        sViewsWithIds.put(R.id.ed_card_num, 11);
        sViewsWithIds.put(R.id.tv_card_pic_string, 12);
        sViewsWithIds.put(R.id.tv_pic_des_1, 13);
        sViewsWithIds.put(R.id.tv_pic_des_2, 14);
        sViewsWithIds.put(R.id.tv_pic_des_3, 15);
        sViewsWithIds.put(R.id.tv_positive, 16);
        sViewsWithIds.put(R.id.tv_other_side, 17);
        sViewsWithIds.put(R.id.tv_sex_content, 18);
        sViewsWithIds.put(R.id.tv_birthday_content, 19);
        sViewsWithIds.put(R.id.tv_phone, 20);
        sViewsWithIds.put(R.id.ed_phone, 21);
        sViewsWithIds.put(R.id.tv_city_content, 22);
    }

    public LayoutCoachInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 23 slots. Indexes 0 to 6 are the root and the six clickable views, found by
        // their binding tags; indexes 7 to 22 come from the id table above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.edCardNum = (EditText)bindings[11];
        this.edName = (EditText)bindings[8];
        this.edPhone = (EditText)bindings[21];
        this.ivPhotoFront = (ImageView)bindings[3];
        this.ivPhotoFront.setTag((Object)null);
        this.ivPhotoBack = (ImageView)bindings[2];
        this.ivPhotoBack.setTag((Object)null);
        this.tvAction1 = (TextView)bindings[5];
        this.tvAction1.setTag((Object)null);
        this.tvBirthdayContent = (TextView)bindings[19];
        this.tvCardNumString = (TextView)bindings[10];
        this.tvCardPicString = (TextView)bindings[12];
        this.tvCardType = (TextView)bindings[9];
        this.tvAction2 = (TextView)bindings[1];
        this.tvAction2.setTag((Object)null);
        this.tvAction3 = (TextView)bindings[6];
        this.tvAction3.setTag((Object)null);
        this.tvCityContent = (TextView)bindings[22];
        this.tvNameString = (TextView)bindings[7];
        this.tvOtherSide = (TextView)bindings[17];
        this.tvPhone = (TextView)bindings[20];
        this.tvPicDes1 = (TextView)bindings[13];
        this.tvPicDes2 = (TextView)bindings[14];
        this.tvPicDes3 = (TextView)bindings[15];
        this.tvPositive = (TextView)bindings[16];
        this.tvAction4 = (TextView)bindings[4];
        this.tvAction4.setTag((Object)null);
        this.tvSexContent = (TextView)bindings[18];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flags to 2 and requests a pass, so on the first pass the six views get a null
        // listener, because none has been supplied yet.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is recognised, and its value is cast to OnClickListener, so a value
        // of another type throws ClassCastException. Any other id returns false.
        if (5 == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // OR-ing in bit 1 keeps a pending full refresh from being lost; for example, 2 | 1 = 3
            // still passes the mask in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers with the same id 5 before scheduling the pass that applies the
        // listener to the views.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setClickListener that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LayoutCoachInfoBinding.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        // Reading the field once keeps the null test and the delegate assignment working on the
        // same listener.
        OnClickListener clickListener = this.clickListener;
        // the shared handler is reused and only re-pointed at the current listener
        if ((dirtyFlags & 3L) != 0L && clickListener != null) {
            if (this.clickHandler == null) {
                this.clickHandler = new LayoutCoachInfoBinding.OnClickListenerImpl();
            }

            clickHandlerOnClickAndroidViewViewOnClickListener = this.clickHandler.setDelegate(clickListener);
        }

        // When the listener is null, the local stays null and all six views get a null click
        // listener. For example, after setClickListener(null) the flags are 1, 1 & 3 is nonzero,
        // and the views drop the old handler.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivPhotoFront.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivPhotoBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvAction1.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvAction2.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvAction3.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvAction4.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static LayoutCoachInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_coach_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutCoachInfoBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements OnClickListener {
        private OnClickListener delegate;

        /**
         * Returns null for a null delegate, so a handler whose onClick would dereference null is
         * never handed out; otherwise it returns this, ready to pass to setOnClickListener.
         */
        public LayoutCoachInfoBinding.OnClickListenerImpl setDelegate(OnClickListener value) {
            this.delegate = value;
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view unchanged. Because all six views share this one instance,
            // re-pointing the delegate changes them all together.
            this.delegate.onClick(arg0);
        }
    }
}
