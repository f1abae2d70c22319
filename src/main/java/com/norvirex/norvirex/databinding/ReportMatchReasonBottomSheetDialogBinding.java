/*
 * Gives typed access to the views of the report-reason bottom sheet layout, including two child
 * views that are themselves bound with RawVerifyTeamPlayerBinding. inflate builds the layout from
 * its resource and hands the new root to bind. bind looks up each required id in order and throws
 * a NullPointerException naming the first one that is missing. For the two nested views it finds
 * the container view, passes it to RawVerifyTeamPlayerBinding.bind and stores the resulting
 * binding in place of the view. The root is a NestedScrollView, and getRoot returns that same
 * instance.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Fields are final and set once by the constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
public final class ReportMatchReasonBottomSheetDialogBinding {
    /**
     * bind casts the view it is given to NestedScrollView, so the root of the layout must be of
     * that type or construction fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final EditText etComments;

    @NonNull
    public final AppCompatImageView imgDivider;

    @NonNull
    public final LinearLayout layBadgeDetail;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final LinearLayout layReportView;

    @NonNull
    public final LinearLayout lnrContact;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Both lists are only looked up here; adapters and layout managers are left to the code that
     * uses the binding.
     */
    @NonNull
    public final RecyclerView recycleViewReportTo;

    @NonNull
    public final RecyclerView rvFilters;

    @NonNull
    public final TextView tvContactFooterNote;

    @NonNull
    public final TextView tvContactNumber;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfoMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleReportTo;

    /**
     * Holds a nested binding rather than a view, so the child views under this id are reached
     * through the fields of RawVerifyTeamPlayerBinding.
     */
    @NonNull
    public final RawVerifyTeamPlayerBinding viewContactCH;

    /**
     * Same binding type as viewContactCH but built from a separate view, so the two share a
     * structure but no view instances.
     */
    @NonNull
    public final RawVerifyTeamPlayerBinding viewEditScore;

    /**
     * Assigns without checks; bind ensures every argument is non-null and that both nested
     * bindings were built before calling this.
     */
    public ReportMatchReasonBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etComments,
            @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layBadgeDetail,
            @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
            @NonNull LinearLayout layReportView, @NonNull LinearLayout lnrContact,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleViewReportTo,
            @NonNull RecyclerView rvFilters, @NonNull TextView tvContactFooterNote,
            @NonNull TextView tvContactNumber, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
            @NonNull TextView tvInfoMsg, @NonNull TextView tvTitle, @NonNull TextView tvTitleReportTo,
            @NonNull RawVerifyTeamPlayerBinding viewContactCH,
            @NonNull RawVerifyTeamPlayerBinding viewEditScore) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.etComments = etComments;
        this.imgDivider = imgDivider;
        this.layBadgeDetail = layBadgeDetail;
        this.layBottom = layBottom;
        this.layContent = layContent;
        this.layReportView = layReportView;
        this.lnrContact = lnrContact;
        this.progressBar = progressBar;
        this.recycleViewReportTo = recycleViewReportTo;
        this.rvFilters = rvFilters;
        this.tvContactFooterNote = tvContactFooterNote;
        this.tvContactNumber = tvContactNumber;
        this.tvDesc = tvDesc;
        this.tvInfo = tvInfo;
        this.tvInfoMsg = tvInfoMsg;
        this.tvTitle = tvTitle;
        this.tvTitleReportTo = tvTitleReportTo;
        this.viewContactCH = viewContactCH;
        this.viewEditScore = viewEditScore;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false, so a non-null parent only supplies layout
     * params, then adds the root itself when asked. parent must be non-null whenever
     * attachToParent is true, because it is dereferenced in that case. bind runs after any attach,
     * so if an id is missing the exception is thrown with the root already added to parent.
     */
    @NonNull
    public static ReportMatchReasonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_match_reason_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks 21 ids in declaration order. Example: if etComments is absent, the walk stops with id
     * equal to R.id.etComments after btnCancel and btnDone were found, and nothing after that
     * point is created, including both nested bindings.
     */
    @NonNull
    public static ReportMatchReasonBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById returns null when the id is absent; the result is cast on
            // assignment, so a view of another class here fails with ClassCastException instead of
            // taking the missing-id path.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.etComments;
            EditText etComments = ViewBindings.findChildViewById(rootView, id);
            if (etComments == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.layBadgeDetail;
            LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
            if (layBadgeDetail == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.layContent;
            LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.layReportView;
            LinearLayout layReportView = ViewBindings.findChildViewById(rootView, id);
            if (layReportView == null) {
                break missingId;
            }

            id = R.id.lnrContact;
            LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
            if (lnrContact == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycleViewReportTo;
            RecyclerView recycleViewReportTo = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewReportTo == null) {
                break missingId;
            }

            id = R.id.rvFilters;
            RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvFilters == null) {
                break missingId;
            }

            id = R.id.tvContactFooterNote;
            TextView tvContactFooterNote = ViewBindings.findChildViewById(rootView, id);
            if (tvContactFooterNote == null) {
                break missingId;
            }

            id = R.id.tvContactNumber;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvInfoMsg;
            TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoMsg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleReportTo;
            TextView tvTitleReportTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleReportTo == null) {
                break missingId;
            }

            id = R.id.viewContactCH;
            // Looked up as a plain View, because only its presence is checked here; the typed
            // binding of its children happens in the nested bind call.
            View viewContactCH = ViewBindings.findChildViewById(rootView, id);
            if (viewContactCH == null) {
                break missingId;
            }
            // Called only once the container is known to exist; nothing here catches what the
            // nested bind might throw, so any exception from it propagates out of this method.
            RawVerifyTeamPlayerBinding binding_viewContactCH = RawVerifyTeamPlayerBinding.bind(viewContactCH);

            id = R.id.viewEditScore;
            View viewEditScore = ViewBindings.findChildViewById(rootView, id);
            if (viewEditScore == null) {
                break missingId;
            }
            // Bound separately from viewContactCH, which gives a distinct nested binding for the
            // second view.
            RawVerifyTeamPlayerBinding binding_viewEditScore = RawVerifyTeamPlayerBinding.bind(viewEditScore);

            // The root is cast to NestedScrollView only after all child lookups and both nested
            // binds have finished.
            return new ReportMatchReasonBottomSheetDialogBinding((NestedScrollView) rootView, btnCancel, btnDone,
                    etComments, imgDivider, layBadgeDetail, layBottom, layContent, layReportView, lnrContact,
                    progressBar, recycleViewReportTo, rvFilters, tvContactFooterNote, tvContactNumber, tvDesc, tvInfo,
                    tvInfoMsg, tvTitle, tvTitleReportTo, binding_viewContactCH, binding_viewEditScore);
        }
        // Reached only by a break; id holds the id whose lookup returned null, and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
