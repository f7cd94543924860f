/*
 * Gives callers typed, final references to the views of one inflated layout, so each is reached as
 * a field rather than by repeated lookups. Both inflate methods build the view tree and end in
 * bind, and bind can also be called directly on a tree that already exists. bind searches the root
 * for 39 child views in a fixed order and stops at the first one it cannot find. If every lookup
 * succeeds, it casts the root to ScrollView and passes all 40 views to the constructor, which only
 * stores them. Nothing in the class changes after construction.
 */
package com.zenneto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.app.R;
import com.zenneto.app.widget.custom.CheckView;
import com.zenneto.lib.widget.custom.CustomConstraintLayout;
import com.zenneto.lib.widget.layout.CustomTextView;

/**
 * Every field is final and assigned once in the constructor. bind calls the constructor only after
 * each of its 39 lookups has returned a view, so an instance made through bind or inflate never
 * holds a null reference.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustomTextView titleView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final CheckView firstCheck;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView twelfthLabel;

  @NonNull
  public final TextView thirteenthLabel;

  @NonNull
  public final CheckView secondCheck;

  @NonNull
  public final TextView fourteenthLabel;

  @NonNull
  public final CheckView thirdCheck;

  @NonNull
  public final TextView fifteenthLabel;

  @NonNull
  public final TextView sixteenthLabel;

  @NonNull
  public final TextView seventeenthLabel;

  @NonNull
  public final CheckView fourthCheck;

  @NonNull
  public final TextView eighteenthLabel;

  @NonNull
  public final TextView ninteenthLabel;

  @NonNull
  public final CustomTextView secondTitle;

  @NonNull
  public final CustomConstraintLayout customLayout;

  @NonNull
  public final CheckView fifthCheck;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView twentiethLabel;

  @NonNull
  public final TextView twentyFirstLabel;

  @NonNull
  public final TextView twentySecondLabel;

  @NonNull
  public final TextView twentyThirdLabel;

  @NonNull
  public final TextView bottomLabelA;

  @NonNull
  public final TextView bottomLabelB;

  @NonNull
  public final TextView bottomLabelC;

  @NonNull
  public final TextView bottomLabelD;

  /**
   * Copies each argument into the field of the same name, with no checks. The parameter order has
   * to match the call at the end of bind. Swapping two adjacent TextView arguments there would
   * still compile but would silently cross the fields.
   */
  public FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView titleView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull View divider, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull CheckView firstCheck,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull TextView twelfthLabel,
      @NonNull TextView thirteenthLabel, @NonNull CheckView secondCheck,
      @NonNull TextView fourteenthLabel, @NonNull CheckView thirdCheck,
      @NonNull TextView fifteenthLabel, @NonNull TextView sixteenthLabel,
      @NonNull TextView seventeenthLabel, @NonNull CheckView fourthCheck,
      @NonNull TextView eighteenthLabel, @NonNull TextView ninteenthLabel,
      @NonNull CustomTextView secondTitle, @NonNull CustomConstraintLayout customLayout,
      @NonNull CheckView fifthCheck, @NonNull ConstraintLayout thirdLayout,
      @NonNull TextView twentiethLabel, @NonNull TextView twentyFirstLabel,
      @NonNull TextView twentySecondLabel, @NonNull TextView twentyThirdLabel,
      @NonNull TextView bottomLabelA, @NonNull TextView bottomLabelB,
      @NonNull TextView bottomLabelC, @NonNull TextView bottomLabelD) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.divider = divider;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.firstCheck = firstCheck;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.secondCheck = secondCheck;
    this.fourteenthLabel = fourteenthLabel;
    this.thirdCheck = thirdCheck;
    this.fifteenthLabel = fifteenthLabel;
    this.sixteenthLabel = sixteenthLabel;
    this.seventeenthLabel = seventeenthLabel;
    this.fourthCheck = fourthCheck;
    this.eighteenthLabel = eighteenthLabel;
    this.ninteenthLabel = ninteenthLabel;
    this.secondTitle = secondTitle;
    this.customLayout = customLayout;
    this.fifthCheck = fifthCheck;
    this.thirdLayout = thirdLayout;
    this.twentiethLabel = twentiethLabel;
    this.twentyFirstLabel = twentyFirstLabel;
    this.twentySecondLabel = twentySecondLabel;
    this.twentyThirdLabel = twentyThirdLabel;
    this.bottomLabelA = bottomLabelA;
    this.bottomLabelB = bottomLabelB;
    this.bottomLabelC = bottomLabelC;
    this.bottomLabelD = bottomLabelD;
  }

  /**
   * Meets the ViewBinding contract by returning the same ScrollView that was handed to the
   * constructor. This root is the view to give to whatever hosts the layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls whether the inflated root is added to parent. Binding happens the
   * same way in both cases.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater create layout params that suit the parent's class
    // without attaching the root. Attaching is done on the next line only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.e3, parent, false);
    // parent is dereferenced here, so a caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below. id always holds
    // the id most recently tried, so after a break it names the view that was not found. For
    // example, if both R.id.of and R.id.Cf are absent, the search stops at R.id.of and only that
    // one is reported.
    missingId: {
      id = R.id.nf;
      // findViewById checks rootView itself and all of its descendants. The assignment casts the
      // result to the declared class, so a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      CustomTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.of;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.pf;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.qf;
      // divider is typed as plain View, so a view of any class is accepted under this id.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rf;
      TextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.sf;
      TextView fourthLabel = rootView.findViewById(id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.tf;
      // CheckView, CustomTextView and CustomConstraintLayout lookups are still plain id searches.
      // Any class mismatch only shows up as the cast failure at the assignment.
      CheckView firstCheck = rootView.findViewById(id);
      if (firstCheck == null) {
        break missingId;
      }

      id = R.id.uf;
      TextView fifthLabel = rootView.findViewById(id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.vf;
      TextView sixthLabel = rootView.findViewById(id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.wf;
      TextView seventhLabel = rootView.findViewById(id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.xf;
      TextView eighthLabel = rootView.findViewById(id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.yf;
      TextView ninthLabel = rootView.findViewById(id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.zf;
      TextView tenthLabel = rootView.findViewById(id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.Af;
      TextView eleventhLabel = rootView.findViewById(id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.Bf;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.Cf;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.Df;
      TextView twelfthLabel = rootView.findViewById(id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.Ef;
      TextView thirteenthLabel = rootView.findViewById(id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      id = R.id.Ff;
      CheckView secondCheck = rootView.findViewById(id);
      if (secondCheck == null) {
        break missingId;
      }

      id = R.id.Gf;
      TextView fourteenthLabel = rootView.findViewById(id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      id = R.id.Hf;
      CheckView thirdCheck = rootView.findViewById(id);
      if (thirdCheck == null) {
        break missingId;
      }

      id = R.id.If;
      TextView fifteenthLabel = rootView.findViewById(id);
      if (fifteenthLabel == null) {
        break missingId;
      }

      id = R.id.Jf;
      TextView sixteenthLabel = rootView.findViewById(id);
      if (sixteenthLabel == null) {
        break missingId;
      }

      id = R.id.Kf;
      TextView seventeenthLabel = rootView.findViewById(id);
      if (seventeenthLabel == null) {
        break missingId;
      }

      id = R.id.Lf;
      CheckView fourthCheck = rootView.findViewById(id);
      if (fourthCheck == null) {
        break missingId;
      }

      id = R.id.Mf;
      TextView eighteenthLabel = rootView.findViewById(id);
      if (eighteenthLabel == null) {
        break missingId;
      }

      id = R.id.Nf;
      TextView ninteenthLabel = rootView.findViewById(id);
      if (ninteenthLabel == null) {
        break missingId;
      }

      id = R.id.Of;
      CustomTextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.Pf;
      CustomConstraintLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.Qf;
      CheckView fifthCheck = rootView.findViewById(id);
      if (fifthCheck == null) {
        break missingId;
      }

      id = R.id.Rf;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.xH;
      TextView twentiethLabel = rootView.findViewById(id);
      if (twentiethLabel == null) {
        break missingId;
      }

      id = R.id.yH;
      TextView twentyFirstLabel = rootView.findViewById(id);
      if (twentyFirstLabel == null) {
        break missingId;
      }

      id = R.id.LH;
      TextView twentySecondLabel = rootView.findViewById(id);
      if (twentySecondLabel == null) {
        break missingId;
      }

      id = R.id.MH;
      TextView twentyThirdLabel = rootView.findViewById(id);
      if (twentyThirdLabel == null) {
        break missingId;
      }

      id = R.id.NH;
      TextView bottomLabelA = rootView.findViewById(id);
      if (bottomLabelA == null) {
        break missingId;
      }

      id = R.id.iI;
      TextView bottomLabelB = rootView.findViewById(id);
      if (bottomLabelB == null) {
        break missingId;
      }

      id = R.id.jI;
      TextView bottomLabelC = rootView.findViewById(id);
      if (bottomLabelC == null) {
        break missingId;
      }

      id = R.id.kI;
      TextView bottomLabelD = rootView.findViewById(id);
      if (bottomLabelD == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned a view. If the root is not a ScrollView, the
      // cast throws ClassCastException here, after every child was already found.
      return new FragmentSettingsBinding((ScrollView) rootView, titleView, firstLabel,
          secondLabel, divider, thirdLabel, fourthLabel, firstCheck, fifthLabel, sixthLabel,
          seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, firstLayout,
          secondLayout, twelfthLabel, thirteenthLabel, secondCheck, fourteenthLabel, thirdCheck,
          fifteenthLabel, sixteenthLabel, seventeenthLabel, fourthCheck, eighteenthLabel,
          ninteenthLabel, secondTitle, customLayout, fifthCheck, thirdLayout, twentiethLabel,
          twentyFirstLabel, twentySecondLabel, twentyThirdLabel, bottomLabelA, bottomLabelB,
          bottomLabelC, bottomLabelD);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // is readable. If the id has no resource entry, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name. A caller
    // that wants to tell a mismatched layout apart from other failures has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
