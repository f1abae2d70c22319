package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.view.RichEditor
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.orhanobut.logger.Logger

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {
    lateinit var binding: ActivityLookingForPostBinding

    // Receives the edited HTML description back from TextEditorActivity
    val intentPostDescriptionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data

                // A cancelled result, or one without "extra_editor_text", leaves the current
                // description as it is.
                if (data != null && data.hasExtra("extra_editor_text")) {
                    binding.edtPostDescriptionHtml.setHtml(data.extras?.getString("extra_editor_text", ""))
                    // The content listener is reloaded 900 ms after setHtml rather than right
                    // away, and the delay assumes the new HTML has been applied by then. The
                    // counter then shows the length of the returned text.
                    Handler().postDelayed({
                        binding.edtPostDescriptionHtml.loadContentTextChangeListener()
                    }, 900)
                }
            }
        }
    var isEdit = false

    fun bindCommentView() {
        // Any value other than 1 uses the plain EditText capped at 280; only 1 uses the HTML
        // editor capped at 2000.
        if (postType.isHTMLComment() != 1) {
            binding.edtPostDescription.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.visibility = View.VISIBLE
            binding.edtPostDescription.hint = postType.getCommentLabelText()
            binding.tvDescriptionCharacterLimit.text = "0/280"
            binding.edtPostDescription.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.tvDescriptionCharacterLimit.text = binding.edtPostDescription.text!!.length.toString() + "/280"
                    // The counter turns red only when the length is exactly 280; every other
                    // length uses the light colour.
                    if (binding.edtPostDescription.text!!.length == 280) {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.red_link
                            )
                        )
                    } else {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.sign_up_text_light
                            )
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // The watcher is attached before setText, so loading the saved comment also goes
            // through afterTextChanged.
            if (isEdit) {
                binding.edtPostDescription.setText(postType.getCommentSelectedValue())
                binding.tvDescriptionCharacterLimit.text = binding.edtPostDescription.text!!.length.toString() + "/280"
            }
        } else {
            binding.lnrPostDescription.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.text = "0/2000"
            binding.edtPostDescriptionHtml.setPadding(10, 8, 10, 10)
            binding.edtPostDescriptionHtml.setPlaceholder(postType.getCommentLabelText())
            binding.edtPostDescriptionHtml.setEditorHeight(85)
            // Typing inline is turned off, so the description is changed only through
            // TextEditorActivity, which the decoration listener below opens.
            binding.edtPostDescriptionHtml.setInputEnabled(false)

            binding.edtPostDescriptionHtml.setOnDecorationChangeListener { text, types ->
                Logger.e("onStateChangeListener ")
                openEditor()
            }
            binding.edtPostDescriptionHtml.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
                override fun onTextChange(text: String) {
                    Logger.e("HTMl Text $text")
                }

                override fun getPlainText(plainText: String) {
                    binding.tvDescriptionCharacterLimit.text = plainText.length.toString() + "/2000"
                    // The counter is red only at exactly 2000 plain-text characters, not at 2000
                    // characters of HTML markup.
                    if (plainText.length == 2000) {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.red_link
                            )
                        )
                    } else {
                        binding.tvDescriptionCharacterLimit.setTextColor(
                            ContextCompat.getColor(
                                this@LookingForPostActivity,
                                R.color.sign_up_text_light
                            )
                        )
                    }
                }
            })
            if (isEdit) {
                binding.edtPostDescriptionHtml.setHtml(postType.getCommentSelectedValue())
                Handler().postDelayed({
                    binding.edtPostDescriptionHtml.loadContentTextChangeListener()
                }, 900)
            }
        }
    }

    /**
     * The current HTML is passed in so the editor opens with the existing description and its
     * result replaces it.
     */
    fun openEditor() {
        val intent = Intent(this@LookingForPostActivity, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.edtPostDescriptionHtml.getHtml())
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        // This limit must stay equal to the 2000 used by the counter in bindCommentView.
        intent.putExtra("extra_max_character", 2000)
        intent.putExtra("extra_min_character", 0)
        intentPostDescriptionResultLauncher.launch(intent)
        Utils.activityChangeAnimationSlide(this, true)
    }


    fun bindBallTypeView() {
        binding.layBallType.visibility = View.VISIBLE
        binding.tvBallTypeLabel.text = postType.getBallTypeLabelText()
        binding.edtPostDescription.hint = postType.getCommentLabelText()

        // A checkbox is shown only when its exact upper-case name is in the list. A null list
        // throws here.
        binding.cbTennis.visibility =
            if (postType.getBallTypeValueList()!!.contains("TENNIS")) View.VISIBLE else View.GONE
        binding.cbLeather.visibility =
            if (postType.getBallTypeValueList()!!.contains("LEATHER")) View.VISIBLE else View.GONE
        binding.cbOther.visibility =
            if (postType.getBallTypeValueList()!!.contains("OTHER")) View.VISIBLE else View.GONE

        if (isEdit) {
            // The saved selection holds numeric codes: 1 checks Tennis, 2 Leather and 3 Other.
            binding.cbTennis.isChecked = postType.getBallTyepSelectedValue()!!.contains(1)
            binding.cbLeather.isChecked = postType.getBallTyepSelectedValue()!!.contains(2)
            binding.cbOther.isChecked = postType.getBallTyepSelectedValue()!!.contains(3)
        }
    }

    fun bindWhoTypeView() {
        binding.layWhoType.visibility = View.VISIBLE
        binding.tvWhoTypeLabel.text = postType.getWhoLabelText()
        binding.edtPostDescription.hint = postType.getCommentLabelText()

        // The options are matched by their exact, case-sensitive names, "Team" and "Player".
        binding.radioTeam.visibility =
            if (postType.getWhoValueList()!!.contains("Team")) View.VISIBLE else View.GONE
        binding.radioPlayer.visibility =
            if (postType.getWhoValueList()!!.contains("Player")) View.VISIBLE else View.GONE


        if (isEdit) {
            // Both radios are set from one value, so a value that is neither name leaves both
            // unchecked.
            binding.radioTeam.isChecked = postType.getWhoSelectedValue().equals("Team")
            binding.radioPlayer.isChecked = postType.getWhoSelectedValue().equals("Player")
        }
    }
}
