/*
 * Edits rich text in a RichEditor, prefilled from intent extras, and hands the edited HTML back to
 * the caller. onCreate applies the theme, inflates the binding, wires the toolbar and the Done and
 * Cancel buttons, then reads extras for the title, starting text, placeholder and character
 * limits. The two limits are shared state: the text-change listener uses the maximum to drive a
 * counter, and Done checks plain-text length against both before calling setResult with RESULT_OK
 * and the HTML under "extra_editor_text". Cancel and back leave through Utils.finishActivitySlide
 * without calling setResult.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.RichEditor
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTextEditorBinding
import com.orhanobut.logger.Logger

class TextEditorActivity : BaseActivity() {

    lateinit var binding: ActivityTextEditorBinding
    /**
     * A value of -1 means no maximum; the setter is private, so only initData changes it, from
     * "extra_max_character", while other code can still read it.
     */
    var maxCharacterLimit = -1
        private set
    /**
     * Any value not above zero turns off both minimum checks in the Done handler.
     */
    private var minCharacterLimit = -1


    /**
     * bindWidgetEventHandler has to run after binding is assigned, since every listener reaches
     * through it, and it registers the editor listeners before initData loads the starting HTML.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTextEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindWidgetEventHandler()
        initData()
    }

    // Marketplace screens use their own theme
    override fun getTheme(): Resources.Theme {
        // The framework can call getTheme before onCreate, so the intent is checked for null; only
        // the exact value "MARKETPLACE" applies the extra style, and any other value keeps the
        // base theme.
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_type")) {
            val b = intent.extras?.get("extra_type")?.let {
                it == "MARKETPLACE"
            }
            if (b!!) {
                theme.applyStyle(R.style.AppThemeMarketPlace, true)
            }
        }
        return theme!!
    }

    /**
     * Every extra is optional, and missing ones keep their defaults: no title change, an empty
     * editor, no placeholder and both limits at -1.
     */
    fun initData() {
        if (intent.hasExtra("activity_title")) {
            title = intent.extras!!.getString("activity_title", "")
        }
        if (intent.hasExtra("extra_editor_text")) {
            binding.mEditor!!.html = intent.extras!!.getString("extra_editor_text", "")
            // loadContentTextChangeListener is called on the editor 900 ms after the starting HTML
            // is set, and only when starting text was passed.
            Handler().postDelayed({
                binding.mEditor!!.loadContentTextChangeListener()
            }, 900)

        }
        if (intent.hasExtra("extra_editor_hint_text")) {
            binding.mEditor!!.setPlaceholder(intent.extras!!.getString("extra_editor_hint_text", ""))
        }
        if (intent.hasExtra("extra_max_character")) {
            maxCharacterLimit = intent.extras!!.getInt("extra_max_character")
        }
        if (intent.hasExtra("extra_min_character")) {
            minCharacterLimit = intent.extras!!.getInt("extra_min_character")
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.mEditor!!.setPadding(10, 10, 10, 10)
        // The counter starts at zero, e.g. a maximum of 500 shows "0/500"; getPlainText replaces
        // it with the real count once text changes.
        if (maxCharacterLimit > 0) {
            binding.tvDescriptionCharacterLimit.visibility = View.VISIBLE
            binding.tvDescriptionCharacterLimit.text = "0/$maxCharacterLimit"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    /**
     * The home arrow enabled in initData goes through onBackPressed, so it exits the same way as
     * the back key.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(menuItem)
    }

    fun bindWidgetEventHandler() {
        // Cancel finishes without a result, so the caller never gets "extra_editor_text" from this
        // path.
        binding.btnCancel.setOnClickListener {
            Utils.finishActivitySlide(this)
        }

        binding.btnDone.setOnClickListener {
            Utils.hideSoftKeyboard(this)

            if (binding.mEditor != null) {
                // The checks run in this order: too long, empty, then too short. With max 200 and
                // min 10, 250 characters gives the maximum error, an empty editor gives
                // enter_description, 5 characters gives the minimum error, and 50 characters is
                // returned. Null plain contents count as length 0.
                if (maxCharacterLimit > 0 && binding.mEditor!!.plainContents?.length ?: 0 > maxCharacterLimit) {
                    val text = getString(R.string.maximum_character_allowed, maxCharacterLimit.toString())
                    showBottomErrorBar(this@TextEditorActivity, text)
                } else if (minCharacterLimit > 0 && Utils.isEmptyString(binding.mEditor!!.plainContents)) {
                    val errorMsg = getString(R.string.enter_description)
                    showBottomErrorBar(this@TextEditorActivity, "", errorMsg)
                } else if (minCharacterLimit > 0 && (binding.mEditor!!.plainContents?.length ?: 0 < minCharacterLimit)) {
                    val errorMsg = getString(R.string.minimum_character_allowed, minCharacterLimit)
                    showBottomErrorBar(this@TextEditorActivity, "", errorMsg)
                } else {
                    // The caller gets the HTML, not the plain text, under the same key it used to
                    // pass the starting text.
                    val intent = Intent()
                    intent.putExtra("extra_editor_text", binding.mEditor!!.html)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this)
                }
            }
        }

        binding.mEditor!!.setOnTextChangeListener(object : RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String) {
                Logger.e("HTMl Text $text")
            }

            // The counter turns red at length >= max, but Done rejects only length > max. With a
            // maximum of 100, exactly 100 characters shows "100/100" in red and is still accepted.
            override fun getPlainText(plainText: String) {
                if (maxCharacterLimit != -1) {
                    binding.tvDescriptionCharacterLimit.text = plainText.length.toString() + "/" + maxCharacterLimit
                    if (plainText.length >= maxCharacterLimit) {
                        binding.tvDescriptionCharacterLimit.setTextColor(ContextCompat.getColor(this@TextEditorActivity, R.color.red_link))
                    } else {
                        binding.tvDescriptionCharacterLimit.setTextColor(ContextCompat.getColor(this@TextEditorActivity, R.color.sign_up_text_light))
                    }
                }
                Logger.e("Plain Text $plainText")
            }
        })

        // Each toolbar button forwards one formatting command to the editor, and the heading
        // buttons pass levels 1 to 6.
        binding.actionUndo.setOnClickListener { binding.mEditor!!.undo() }

        binding.actionRedo.setOnClickListener { binding.mEditor!!.redo() }

        binding.actionBold.setOnClickListener { binding.mEditor!!.setBold() }

        binding.actionItalic.setOnClickListener { binding.mEditor!!.setItalic() }

        binding.actionSubscript.setOnClickListener { binding.mEditor!!.setSubscript() }

        binding.actionSuperscript.setOnClickListener { binding.mEditor!!.setSuperscript() }

        binding.actionStrikethrough.setOnClickListener { binding.mEditor!!.setStrikeThrough() }

        binding.actionUnderline.setOnClickListener { binding.mEditor!!.setUnderline() }

        binding.actionHeading1.setOnClickListener { binding.mEditor!!.setHeading(1) }

        binding.actionHeading2.setOnClickListener { binding.mEditor!!.setHeading(2) }

        binding.actionHeading3.setOnClickListener { binding.mEditor!!.setHeading(3) }

        binding.actionHeading4.setOnClickListener { binding.mEditor!!.setHeading(4) }

        binding.actionHeading5.setOnClickListener { binding.mEditor!!.setHeading(5) }

        binding.actionHeading6.setOnClickListener { binding.mEditor!!.setHeading(6) }

        // Each color listener keeps its own toggle: the first tap sets red text, the next sets
        // black, and so on.
        binding.actionTxtColor.setOnClickListener(object : View.OnClickListener {
            private var isChanged: Boolean = false

            override fun onClick(v: View) {
                binding.mEditor!!.setTextColor(if (isChanged) Color.BLACK else Color.RED)
                isChanged = !isChanged
            }
        })

        // Taps alternate between a yellow highlight and a transparent background, tracked
        // separately from the text-color toggle.
        binding.actionBgColor.setOnClickListener(object : View.OnClickListener {
            private var isChanged: Boolean = false

            override fun onClick(v: View) {
                binding.mEditor!!.setTextBackgroundColor(if (isChanged) Color.TRANSPARENT else Color.YELLOW)
                isChanged = !isChanged
            }
        })

        binding.actionIndent.setOnClickListener { binding.mEditor!!.setIndent() }

        binding.actionOutdent.setOnClickListener { binding.mEditor!!.setOutdent() }

        binding.actionAlignLeft.setOnClickListener { binding.mEditor!!.setAlignLeft() }

        binding.actionAlignCenter.setOnClickListener { binding.mEditor!!.setAlignCenter() }

        binding.actionAlignRight.setOnClickListener { binding.mEditor!!.setAlignRight() }

        binding.actionBlockquote.setOnClickListener { binding.mEditor!!.setBlockquote() }

        binding.actionInsertBullets.setOnClickListener { binding.mEditor!!.setBullets() }

        binding.actionInsertNumbers.setOnClickListener { binding.mEditor!!.setNumbers() }

        // The image and link buttons insert fixed values written into these calls and do not ask
        // the user for any input.
        binding.actionInsertImage.setOnClickListener { binding.mEditor!!.insertImage("http://www.photos.example/dachshund/image/7.21/7.21_3_thumb.JPG", "dachshund") }

        binding.actionInsertLink.setOnClickListener { binding.mEditor!!.insertLink("https://github.com/example-user", "example-user") }
        binding.actionInsertCheckbox.setOnClickListener { binding.mEditor!!.insertTodo() }
    }
}
