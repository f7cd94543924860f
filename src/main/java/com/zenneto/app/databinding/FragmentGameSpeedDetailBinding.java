/*
 * Gives typed access to the views of one inflated layout tree: a ConstraintLayout root, 32 child
 * views and one nested binding built from a 33rd found view. Both inflate overloads build the tree
 * from R.layout.t2 and pass its root to bind. bind looks up each child by id in a fixed order and
 * passes them all to the constructor. bind either returns a complete object or throws for the
 * first id it cannot find, so every instance it returns has all fields set. The fields are final,
 * so each keeps the same view object for the life of the binding.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.game.speed.GameSpeedDetailCircleView;

/**
 * Each field is a strong reference to a live view, so keeping an instance reachable also keeps the
 * whole bound view tree reachable.
 */
public final class FragmentGameSpeedDetailBinding implements ViewBinding {

    /**
     * Always the same object that was passed to bind, narrowed to ConstraintLayout; every other
     * view was searched for inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind looks these three frames up first, under R.id.U6, R.id.V6 and R.id.W6, in that order.
     */
    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout middleFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * Found under R.id.X6; this is the last direct view lookup before the nested binding.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A binding object rather than a view: bind builds it by passing the view found under R.id.Y6
     * to FragmentGameDetailInfoTopicBinding.bind, and this class keeps no direct reference to that
     * view.
     */
    @NonNull
    public final FragmentGameDetailInfoTopicBinding topicInfoBinding;

    @NonNull
    public final ImageView statusIconView;

    @NonNull
    public final ImageView speedIconView;

    /**
     * Declared with the custom class GameSpeedDetailCircleView, so the view under R.id.Dc must be
     * of that class or a subclass.
     */
    @NonNull
    public final GameSpeedDetailCircleView circleView;

    @NonNull
    public final LinearLayout circleContainer;

    /**
     * Found under R.id.Fc; it comes directly after the circle container in the lookup chain.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView valueIconView;

    /**
     * The three item groups are looked up in order under R.id.Hc through R.id.Nc, and then
     * R.id.id. Each group is checked as layout, then text, then icon, except that the third has no
     * icon field.
     */
    @NonNull
    public final LinearLayout firstItemLayout;

    @NonNull
    public final TextView firstItemText;

    @NonNull
    public final ImageView firstItemIconView;

    @NonNull
    public final LinearLayout secondItemLayout;

    @NonNull
    public final TextView secondItemText;

    @NonNull
    public final ImageView secondItemIconView;

    @NonNull
    public final LinearLayout thirdItemLayout;

    @NonNull
    public final TextView thirdItemText;

    /**
     * This field, secondValueText and infoTitleText are declared as AppCompatTextView rather than
     * TextView, so the views under R.id.Id, R.id.Jd and R.id.kH must be of that class or a
     * subclass.
     */
    @NonNull
    public final AppCompatTextView firstValueText;

    @NonNull
    public final AppCompatTextView secondValueText;

    /**
     * The action frames and their container are found under R.id.Fv, R.id.Gv and R.id.Jv.
     */
    @NonNull
    public final FrameLayout firstActionFrame;

    @NonNull
    public final FrameLayout secondActionFrame;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * The six info texts are found under R.id.KG, R.id.LG, R.id.NG, R.id.OG, R.id.PH and R.id.WH.
     * infoTitleText comes between the fourth and the fifth in the lookup order.
     */
    @NonNull
    public final TextView firstInfoText;

    @NonNull
    public final TextView secondInfoText;

    @NonNull
    public final TextView thirdInfoText;

    @NonNull
    public final TextView fourthInfoText;

    @NonNull
    public final AppCompatTextView infoTitleText;

    @NonNull
    public final TextView fifthInfoText;

    @NonNull
    public final TextView sixthInfoText;

    /**
     * Held as a plain View, so a view of any type is accepted under R.id.QI; bind checks this id
     * last.
     */
    @NonNull
    public final View dividerView;

    public FragmentGameSpeedDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout topFrame,
            @NonNull FrameLayout middleFrame,
            @NonNull FrameLayout bottomFrame,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentGameDetailInfoTopicBinding topicInfoBinding,
            @NonNull ImageView statusIconView,
            @NonNull ImageView speedIconView,
            @NonNull GameSpeedDetailCircleView circleView,
            @NonNull LinearLayout circleContainer,
            @NonNull TextView valueText,
            @NonNull ImageView valueIconView,
            @NonNull LinearLayout firstItemLayout,
            @NonNull TextView firstItemText,
            @NonNull ImageView firstItemIconView,
            @NonNull LinearLayout secondItemLayout,
            @NonNull TextView secondItemText,
            @NonNull ImageView secondItemIconView,
            @NonNull LinearLayout thirdItemLayout,
            @NonNull TextView thirdItemText,
            @NonNull AppCompatTextView firstValueText,
            @NonNull AppCompatTextView secondValueText,
            @NonNull FrameLayout firstActionFrame,
            @NonNull FrameLayout secondActionFrame,
            @NonNull LinearLayout actionLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull TextView firstInfoText,
            @NonNull TextView secondInfoText,
            @NonNull TextView thirdInfoText,
            @NonNull TextView fourthInfoText,
            @NonNull AppCompatTextView infoTitleText,
            @NonNull TextView fifthInfoText,
            @NonNull TextView sixthInfoText,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.contentLayout = contentLayout;
        this.topicInfoBinding = topicInfoBinding;
        this.statusIconView = statusIconView;
        this.speedIconView = speedIconView;
        this.circleView = circleView;
        this.circleContainer = circleContainer;
        this.valueText = valueText;
        this.valueIconView = valueIconView;
        this.firstItemLayout = firstItemLayout;
        this.firstItemText = firstItemText;
        this.firstItemIconView = firstItemIconView;
        this.secondItemLayout = secondItemLayout;
        this.secondItemText = secondItemText;
        this.secondItemIconView = secondItemIconView;
        this.thirdItemLayout = thirdItemLayout;
        this.thirdItemText = thirdItemText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.firstActionFrame = firstActionFrame;
        this.secondActionFrame = secondActionFrame;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        this.thirdInfoText = thirdInfoText;
        this.fourthInfoText = fourthInfoText;
        this.infoTitleText = infoTitleText;
        this.fifthInfoText = fifthInfoText;
        this.sixthInfoText = sixthInfoText;
        this.dividerView = dividerView;
    }

    /**
     * The covariant return type lets callers get the ConstraintLayout without a cast. It returns
     * the stored field rather than doing a new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout attributes from the XML are not applied. The caller must add getRoot to a parent
     * itself.
     */
    @NonNull
    public static FragmentGameSpeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls addView
     * on it.
     */
    @NonNull
    public static FragmentGameSpeedDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // the parent while leaving the tree detached. The call then returns the layout's own root
        // rather than the parent, and that root is the view bind needs.
        View root = inflater.inflate(R.layout.t2, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws for a missing view, the root
            // has already been added to parent.
            parent.addView(root);
        }
        // Any missing child shows up here as the NullPointerException thrown by bind; inflate
        // itself does no checks on the tree.
        return bind(root);
    }

    /**
     * Works on any already inflated view, not only one built by inflate, provided it is a
     * ConstraintLayout with views of the expected types under all 33 ids. findViewById searches
     * the root and its whole subtree and returns the first match. If an id appears more than once
     * in the tree, the view bound is whichever one the search reaches first.
     */
    @NonNull
    public static FragmentGameSpeedDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any failed lookup, it still holds the
        // id just tried, which the throw at the end reports.
        int id;
        // Every failed null check leaves this block in one of two ways: by falling off the end of
        // the outer if, or through break missingId. Both lead to the throw below, and only the
        // path where every check succeeds returns.
        missingId:
        {
            // Lookups run strictly in this order and stop at the first absent view. For example,
            // if every view through R.id.Cc is present but nothing exists under R.id.Dc, id holds
            // R.id.Dc when control leaves the block and the remaining ids are never queried.
            id = R.id.U6;
            FrameLayout topFrame = rootView.findViewById(id);
            // If this first view is missing, the break inside this if is skipped too, and control
            // simply reaches the end of the block with id still R.id.U6.
            if (topFrame != null) {
                id = R.id.V6;
                FrameLayout middleFrame = rootView.findViewById(id);
                if (middleFrame != null) {
                    id = R.id.W6;
                    FrameLayout bottomFrame = rootView.findViewById(id);
                    if (bottomFrame != null) {
                        id = R.id.X6;
                        ConstraintLayout contentLayout = rootView.findViewById(id);
                        if (contentLayout != null) {
                            id = R.id.Y6;
                            // Fetched as a plain View because it is not stored itself; only its
                            // presence is checked before it is wrapped.
                            View topicInfoView = rootView.findViewById(id);
                            if (topicInfoView != null) {
                                // The nested binding is built here, before the remaining 28
                                // lookups. Any exception raised by that class's bind therefore
                                // comes from this line rather than from the throw at the end.
                                FragmentGameDetailInfoTopicBinding topicInfoBinding = FragmentGameDetailInfoTopicBinding.bind(topicInfoView);

                                id = R.id.Bc;
                                ImageView statusIconView = rootView.findViewById(id);
                                if (statusIconView != null) {
                                    id = R.id.Cc;
                                    ImageView speedIconView = rootView.findViewById(id);
                                    if (speedIconView != null) {
                                        id = R.id.Dc;
                                        // findViewById returns a generic type that the assignment
                                        // casts. A view of another class under this id throws
                                        // ClassCastException here, not the missing-view exception.
                                        GameSpeedDetailCircleView circleView = rootView.findViewById(id);
                                        if (circleView != null) {
                                            id = R.id.Ec;
                                            LinearLayout circleContainer = rootView.findViewById(id);
                                            if (circleContainer != null) {
                                                id = R.id.Fc;
                                                TextView valueText = rootView.findViewById(id);
                                                if (valueText != null) {
                                                    id = R.id.Gc;
                                                    ImageView valueIconView = rootView.findViewById(id);
                                                    if (valueIconView != null) {
                                                        id = R.id.Hc;
                                                        LinearLayout firstItemLayout = rootView.findViewById(id);
                                                        if (firstItemLayout != null) {
                                                            id = R.id.Ic;
                                                            TextView firstItemText = rootView.findViewById(id);
                                                            if (firstItemText != null) {
                                                                id = R.id.Jc;
                                                                ImageView firstItemIconView = rootView.findViewById(id);
                                                                if (firstItemIconView != null) {
                                                                    id = R.id.Kc;
                                                                    LinearLayout secondItemLayout = rootView.findViewById(id);
                                                                    if (secondItemLayout != null) {
                                                                        id = R.id.Lc;
                                                                        TextView secondItemText = rootView.findViewById(id);
                                                                        if (secondItemText != null) {
                                                                            id = R.id.Mc;
                                                                            ImageView secondItemIconView = rootView.findViewById(id);
                                                                            if (secondItemIconView != null) {
                                                                                id = R.id.Nc;
                                                                                LinearLayout thirdItemLayout = rootView.findViewById(id);
                                                                                if (thirdItemLayout != null) {
                                                                                    // R.id.id is a resource constant separate from
                                                                                    // R.id.Id two lookups later, because Java names are
                                                                                    // case-sensitive. The name on the left is the local
                                                                                    // variable, which only shares the spelling.
                                                                                    id = R.id.id;
                                                                                    TextView thirdItemText = rootView.findViewById(id);
                                                                                    if (thirdItemText != null) {
                                                                                        id = R.id.Id;
                                                                                        AppCompatTextView firstValueText = rootView.findViewById(id);
                                                                                        if (firstValueText != null) {
                                                                                            id = R.id.Jd;
                                                                                            AppCompatTextView secondValueText = rootView.findViewById(id);
                                                                                            if (secondValueText != null) {
                                                                                                id = R.id.Fv;
                                                                                                FrameLayout firstActionFrame = rootView.findViewById(id);
                                                                                                if (firstActionFrame != null) {
                                                                                                    id = R.id.Gv;
                                                                                                    FrameLayout secondActionFrame = rootView.findViewById(id);
                                                                                                    if (secondActionFrame != null) {
                                                                                                        id = R.id.Jv;
                                                                                                        LinearLayout actionLayout = rootView.findViewById(id);
                                                                                                        if (actionLayout != null) {
                                                                                                            id = R.id.jA;
                                                                                                            ConstraintLayout bottomLayout = rootView.findViewById(id);
                                                                                                            if (bottomLayout != null) {
                                                                                                                id = R.id.KG;
                                                                                                                TextView firstInfoText = rootView.findViewById(id);
                                                                                                                if (firstInfoText != null) {
                                                                                                                    id = R.id.LG;
                                                                                                                    TextView secondInfoText = rootView.findViewById(id);
                                                                                                                    if (secondInfoText != null) {
                                                                                                                        id = R.id.NG;
                                                                                                                        TextView thirdInfoText = rootView.findViewById(id);
                                                                                                                        if (thirdInfoText != null) {
                                                                                                                            id = R.id.OG;
                                                                                                                            TextView fourthInfoText = rootView.findViewById(id);
                                                                                                                            if (fourthInfoText != null) {
                                                                                                                                id = R.id.kH;
                                                                                                                                AppCompatTextView infoTitleText = rootView.findViewById(id);
                                                                                                                                if (infoTitleText != null) {
                                                                                                                                    id = R.id.PH;
                                                                                                                                    TextView fifthInfoText = rootView.findViewById(id);
                                                                                                                                    if (fifthInfoText != null) {
                                                                                                                                        id = R.id.WH;
                                                                                                                                        TextView sixthInfoText = rootView.findViewById(id);
                                                                                                                                        if (sixthInfoText != null) {
                                                                                                                                            id = R.id.QI;
                                                                                                                                            // This is the last lookup; once it passes, every
                                                                                                                                            // local holds a non-null view.
                                                                                                                                            View dividerView = rootView.findViewById(id);
                                                                                                                                            if (dividerView != null) {
                                                                                                                                                // The root is cast to ConstraintLayout only at this
                                                                                                                                                // point. A root of another type passes all 33
                                                                                                                                                // searches and then fails here with
                                                                                                                                                // ClassCastException instead of the missing-view
                                                                                                                                                // message.
                                                                                                                                                return new FragmentGameSpeedDetailBinding(
                                                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                                                        topFrame,
                                                                                                                                                        middleFrame,
                                                                                                                                                        bottomFrame,
                                                                                                                                                        contentLayout,
                                                                                                                                                        topicInfoBinding,
                                                                                                                                                        statusIconView,
                                                                                                                                                        speedIconView,
                                                                                                                                                        circleView,
                                                                                                                                                        circleContainer,
                                                                                                                                                        valueText,
                                                                                                                                                        valueIconView,
                                                                                                                                                        firstItemLayout,
                                                                                                                                                        firstItemText,
                                                                                                                                                        firstItemIconView,
                                                                                                                                                        secondItemLayout,
                                                                                                                                                        secondItemText,
                                                                                                                                                        secondItemIconView,
                                                                                                                                                        thirdItemLayout,
                                                                                                                                                        thirdItemText,
                                                                                                                                                        firstValueText,
                                                                                                                                                        secondValueText,
                                                                                                                                                        firstActionFrame,
                                                                                                                                                        secondActionFrame,
                                                                                                                                                        actionLayout,
                                                                                                                                                        bottomLayout,
                                                                                                                                                        firstInfoText,
                                                                                                                                                        secondInfoText,
                                                                                                                                                        thirdInfoText,
                                                                                                                                                        fourthInfoText,
                                                                                                                                                        infoTitleText,
                                                                                                                                                        fifthInfoText,
                                                                                                                                                        sixthInfoText,
                                                                                                                                                        dividerView
                                                                                                                                                );
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup after the first fails. It only jumps to the end of the
                // block, so it leads to the same throw as the fall-through path.
                break missingId;
            }
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message identifies which element is absent. Callers see a missing view as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
