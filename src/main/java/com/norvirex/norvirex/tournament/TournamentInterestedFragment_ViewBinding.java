/*
 * ButterKnife binding for the interest dialog. ButterKnife.bind runs the constructor, which looks
 * up the two buttons and the text field in the inflated root and assigns them to the fragment,
 * failing if a view is absent or of the wrong type. unbind clears target before nulling the
 * fields, so a second call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TournamentInterestedFragment_ViewBinding implements Unbinder {
  public TournamentInterestedFragment target;

  @UiThread
  public TournamentInterestedFragment_ViewBinding(TournamentInterestedFragment target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.edtTournamentInterest = Utils.findRequiredViewAsType(source, R.id.edtTournamentInterest, "field 'edtTournamentInterest'", EditText.class);
  }

  @Override
  public void unbind() {
    TournamentInterestedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.edtTournamentInterest = null;
  }
}
