/*
 * Binds the views of the add-or-search-team screen from a root view into the fragment's fields and
 * releases them on unbind, the same lookup-then-clear pattern as the player binding. Every lookup
 * is required, so the fragment's layout must contain all seventeen ids with the listed types or
 * construction throws. The fields are filled only after this constructor returns and are null
 * again after unbind, so the fragment may touch them only between those two points.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddOrSearchTeamFragment_ViewBinding implements Unbinder {
  public AddOrSearchTeamFragment target;

  public AddOrSearchTeamFragment_ViewBinding(AddOrSearchTeamFragment target, View source) {
    this.target = target;

    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    // acCityOrTown comes from id atCityTown and etSearchTeamName from edtToolSearch. The field
    // name is therefore not the id to search for in the layout.
    target.acCityOrTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'acCityOrTown'", AutoCompleteTextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layoutLocation, "field 'layoutLocation'", LinearLayout.class);
    // rvTeamLogos is bound as a plain RecyclerView, and no adapter or layout manager is set on it
    // here. The fragment must attach both before any logos can appear.
    target.rvTeamLogos = Utils.findRequiredViewAsType(source, R.id.rvTeamLogos, "field 'rvTeamLogos'", RecyclerView.class);
    target.etSearchTeamName = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'etSearchTeamName'", EditText.class);
    target.etSearchName = Utils.findRequiredViewAsType(source, R.id.etSearchName, "field 'etSearchName'", EditText.class);
    target.ilName = Utils.findRequiredViewAsType(source, R.id.ilName, "field 'ilName'", TextInputLayout.class);
    target.ilLocation = Utils.findRequiredViewAsType(source, R.id.ilLocation, "field 'ilLocation'", TextInputLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnAddNewTeam = Utils.findRequiredViewAsType(source, R.id.btnAddNewTeam, "field 'btnAddNewTeam'", Button.class);
    // btnScanCode, tvNoteScanCode and lnrOrPart use the same ids as the player binding, so one
    // shared layout change affects both screens' bindings.
    target.btnScanCode = Utils.findRequiredViewAsType(source, R.id.btnScanCode, "field 'btnScanCode'", Button.class);
    target.tvNoteScanCode = Utils.findRequiredViewAsType(source, R.id.tvNoteScanCode, "field 'tvNoteScanCode'", TextView.class);
    target.lnrOrPart = Utils.findRequiredViewAsType(source, R.id.lnrOrPart, "field 'lnrOrPart'", LinearLayout.class);
    target.imgVTeamProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgVTeamProfilePicture, "field 'imgVTeamProfilePicture'", CircleImageView.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.tvWeWillSearchTeam = Utils.findRequiredViewAsType(source, R.id.tvWeWillSearchTeam, "field 'tvWeWillSearchTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOrSearchTeamFragment target = this.target;
    // A null target means unbind already ran, and the throw turns a double release into an
    // immediate error. Clearing target on the next line is what guarantees the next call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laySearch = null;
    target.acCityOrTown = null;
    target.layoutLocation = null;
    target.rvTeamLogos = null;
    target.etSearchTeamName = null;
    target.etSearchName = null;
    target.ilName = null;
    target.ilLocation = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btnAddNewTeam = null;
    target.btnScanCode = null;
    target.tvNoteScanCode = null;
    target.lnrOrPart = null;
    target.imgVTeamProfilePicture = null;
    target.tvCircleOverlayButton = null;
    target.tvWeWillSearchTeam = null;
  }
}
