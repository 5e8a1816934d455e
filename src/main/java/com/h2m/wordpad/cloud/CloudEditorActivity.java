/*
 * Edits the text of one note received as a serialized extra, saves it back through
 * NoteRepository's notesRef, and keeps a local draft in PrefsStore. onCreate binds views and
 * on-screen buttons that send arrow and delete key events to the EditText, resize its container,
 * and open a popup menu. The menu, the back key and the save callback all route through saveNote,
 * showStatus and the prefs store. Text size, colours and container height live in prefs, so
 * onCreate, onResume and onRestart reapply them. onPause, onStop and onDestroy store the current
 * text as the draft that LOAD LAST restores.
 */
package com.h2m.wordpad.cloud;

import a.b.k.l;
import a.b.k.v;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import b.c.b.a.a.d_2;
import b.c.b.a.a.h;
import b.c.b.a.l.c0;
import b.c.b.a.l.g;
import b.c.b.a.l.i;
import b.c.d.q.d0;
import app.ui.PrefsStore;
import app.ui.RepeatTouchListener;
import app.ui.UiHelper;
import app.cloud.notes.NoteRepository;

import com.h2m.wordpad.ColorActivity;
import com.h2m.wordpad.R;
import com.h2m.wordpad.TextSizeActivity;
import com.h2m.wordpad.TextViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Editor for one Note passed in the "note" extra. Saves go to the document note.id in
 * noteService.notesRef, and a local draft is kept in prefs as "last text".
 */
public class CloudEditorActivity extends l {
    /**
     * Obtained from UiHelper.getInstance; onCreate then overwrites its context with this activity.
     */
    public UiHelper appHelper;
    public NoteRepository noteService;
    public PrefsStore prefs;
    /**
     * Set to this activity at construction, before onCreate hands it to the two singletons.
     */
    public Context context = this;

    // Views
    public TextView fileNameView;
    /**
     * Status line: showStatus makes it visible, and the end of the fade-out hides it again.
     */
    public TextView alertView;
    /**
     * One list serves both popup menus; its visibility is the open or closed state that showMenu
     * and onKeyDown test.
     */
    public ListView menuList;
    public EditText editor;
    public RelativeLayout editorContainer;

    // Note data
    public Note note;

    // Text handling
    public int savedTextSize;
    /**
     * Read from prefs in onResume and compared with savedTextSize, the size at creation, to decide
     * whether the cursor jumps to the end.
     */
    public int currentTextSize;

    // Animation
    public Animation fadeOutAnimation;

    // Ads
    public boolean adsEnabled = false;
    /**
     * Only created inside loadAds, and only when adsEnabled is true.
     */
    public h interstitialAd;

    // -------------------------
    // Menu helpers
    // -------------------------

    public static void hideMenu(CloudEditorActivity activity) {
        // Static and taking the activity, so anonymous listeners call it as
        // hideMenu(CloudEditorActivity.this).
        activity.menuList.setVisibility(View.INVISIBLE);
    }

    public static void openTextViewer(CloudEditorActivity activity) {
        activity.showStatus("Opening Text Viewer..");

        // Sends the label text and the full editor text under the two keys TextViewActivity reads;
        // the viewer cannot edit them.
        Intent intent = new Intent(activity, TextViewActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("FILE", activity.fileNameView.getText().toString());
        bundle.putString("TEXT", activity.editor.getText().toString());

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    // -------------------------
    // Ads
    // -------------------------

    public void loadAds() {
        // adsEnabled comes only from the "ads2" extra in onCreate; without it this method only
        // calls doNothing. It runs after every save that does not exit.
        if (adsEnabled) {

            appHelper.doNothing();

            v.b(this, "YOUR_ADMOB_APP_ID");

            interstitialAd = new h(this);

            // Which string is passed here depends on appHelper.enabled.
            interstitialAd.a(
                    appHelper.enabled
                            ? "ca-app-pub-3940256099942544/1033173712"
                            : "YOUR_AD_UNIT_ID"
            );

            d_2 adRequest = new d_2.a_2().a();
            interstitialAd.a_5.a(adRequest.a);

            d_2 request = new d_2.a_2().a();
            interstitialAd.a_5.a(request.a);


            interstitialAd.a(new b.c.b.a.a.b_2() {
                @Override
                public void d() {
                    interstitialAd.a_5.b();
                }
            });
        }

        appHelper.doNothing();
    }


    // -------------------------
    // Popup menu
    // -------------------------

    public void showMenu(String type) {

        // Pressing either menu button while the list is showing only closes it, whatever type was
        // asked for, so taps alternate between opening and closing.
        if (menuList.getVisibility() == View.VISIBLE) {
            menuList.setVisibility(View.INVISIBLE);
            return;
        }

        menuList.setVisibility(View.VISIBLE);

        // Captured for the listener: the save row is matched against "SAVE: " plus this name, so
        // the label and the check must be built the same way.
        String noteName = note.name;

        // Only "file" and "text" set options; showMenu is called with just those two in this
        // class.
        String[] options = null;

        if (type.equals("file")) {
            options = new String[]{
                    "SAVE: " + noteName,
                    "SAVE AS",
                    "BACK"
            };
        }

        if (type.equals("text")) {
            options = new String[]{
                    "PASTE",
                    "TEXT VIEWER",
                    "COPY ALL",
                    "SHARE TEXT",
                    "TOP",
                    "END",
                    "CLEAN ALL",
                    "LOAD LAST",
                    "CANCEL"
            };
        }

        ArrayAdapter adapter = new ArrayAdapter<>(
                this,
                R.layout.file_listview_layout,
                R.id.fileNameText,
                options
        );

        menuList.setAdapter(adapter);

        // The listener is replaced on every open. Rows are matched by their label text, so
        // renaming a label means changing its equals check too. Labels are distinct, so at most
        // one action runs. SAVE AS and CANCEL have no action and only reach hideMenu.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String choice = (String) menuList.getItemAtPosition(position);

                if (choice.equals("SAVE: " + noteName)) saveNote(false);
                if (choice.equals("PASTE")) pasteText();
                if (choice.equals("COPY ALL")) copyAll();
                if (choice.equals("CLEAN ALL")) cleanAll();
                if (choice.equals("LOAD LAST")) loadLast();

                if (choice.equals("SHARE TEXT")) {

                    showStatus("Loading text...");

                    String text = editor.getText().toString();

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(share, "Share Text Via"));
                }

                if (choice.equals("TOP")) {
                    // Collapses the selection to the very start; END below puts it after the last
                    // character.
                    editor.setSelection(0, 0);
                }

                if (choice.equals("END")) {
                    int len = editor.getText().length();
                    editor.setSelection(len, len);
                }

                if (choice.equals("BACK")) hideMenu(CloudEditorActivity.this);

                if (choice.equals("TEXT VIEWER")) openTextViewer(CloudEditorActivity.this);

                // Runs after every choice, so the list also closes when the action opens a dialog
                // or another screen.
                hideMenu(CloudEditorActivity.this);
            }
        });
    }

    // -------------------------
    // Lifecycle
    // -------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_cloud_editor);

        appHelper = UiHelper.getInstance(context);
        appHelper.context = context;

        noteService = NoteRepository.getInstance(context);
        // The repository's store is reused, so sizes, colours, height and draft are shared with
        // the rest of the app through one object.
        prefs = noteService.prefs;

        fileNameView = findViewById(R.id.fileName);
        alertView = findViewById(R.id.alerter);

        menuList = findViewById(R.id.listView2);
        // Starts hidden, which onKeyDown reads as the menu being closed.
        menuList.setVisibility(View.INVISIBLE);

        editor = findViewById(R.id.editText);
        editor.setSelectAllOnFocus(false);

        // Kept as the creation-time size that onResume and onRestart compare against.
        savedTextSize = prefs.getSize();
        editor.setTextSize(savedTextSize);

        editorContainer = findViewById(R.id.edit_place_rl);

        AppCompatButton del = findViewById(R.id.del);
        AppCompatButton left = findViewById(R.id.left);
        AppCompatButton right = findViewById(R.id.right);
        AppCompatButton down = findViewById(R.id.down);
        AppCompatButton up = findViewById(R.id.up);
        AppCompatButton hPlus = findViewById(R.id.hPlus);
        AppCompatButton hMinus = findViewById(R.id.hMinus);

        // movement buttons
        down.setOnTouchListener(new RepeatTouchListener(400, 100, new View.OnClickListener() {
            public void onClick(View v) {
                // Each press sends only an ACTION_DOWN arrow-key event, which moves the EditText
                // cursor as a hardware arrow key would.
                editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                refresh();
            }
        }));

        up.setOnTouchListener(new RepeatTouchListener(400, 100, new View.OnClickListener() {
            public void onClick(View v) {
                editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                refresh();
            }
        }));

        left.setOnTouchListener(new RepeatTouchListener(400, 100, new View.OnClickListener() {
            public void onClick(View v) {
                editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                refresh();
            }
        }));

        right.setOnTouchListener(new RepeatTouchListener(400, 100, new View.OnClickListener() {
            public void onClick(View v) {
                editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                refresh();
            }
        }));

        del.setOnTouchListener(new RepeatTouchListener(300, 200, new View.OnClickListener() {
            public void onClick(View v) {
                // KEYCODE_DEL removes the character before the cursor, or the selected text.
                editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }));

        // height plus
        hPlus.setOnTouchListener(new RepeatTouchListener(300, 200, new View.OnClickListener() {
            public void onClick(View v) {

                // The height is stored in dp and each step adds 4. It is converted to pixels with
                // the screen density, rounded by adding 0.5: at density 2.0, 200 dp gives (int)
                // 400.5 = 400 px. The status message shows this pixel value.
                int value = prefs.getRlSize() + 4;
                String base = Integer.toString(value);
                float scale = getResources().getDisplayMetrics().density;
                int dpHeight = (int) (value * scale + 0.5f);
                String dp = Integer.toString(dpHeight);

                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpHeight);

                editorContainer.setLayoutParams(params);

                showStatus("New Height = " + dp);

                // Saved after applying, so the next press and applyEditorHeight start from the new
                // value.
                prefs.setRlSize(value);
                refresh();
            }
        }));

        // height minus, stops at the minimum height
        hMinus.setOnTouchListener(new RepeatTouchListener(300, 200, new View.OnClickListener() {
            public void onClick(View v) {

                int value = prefs.getRlSize() - 4;

                // Any result of 99 or less is refused and prefs stay unchanged, so this button
                // stops at 100 dp: from 104, 100 is accepted; from 100, 96 is refused.
                if (value <= 99) {
                    showStatus("Stop!! Its On Its Minimum !!");
                    return;
                }

                String base = Integer.toString(value);
                float scale = getResources().getDisplayMetrics().density;
                int dpHeight = (int) (value * scale + 0.5f);
                String dp = Integer.toString(dpHeight);

                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpHeight);

                editorContainer.setLayoutParams(params);

                showStatus("New Height = " + dp);

                prefs.setRlSize(value);
                refresh();
            }
        }));

        // Loaded once; showStatus reuses this one instance for every message.
        fadeOutAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out_alert);

        TextView tips = findViewById(R.id.textView2);
        tips.setText(
                "* Some Tips:-\n" +
                        " - First Adjust the Height of editor\n" +
                        " - The files are saved in your sd card or internal memory inside a folder named 'WordPad_files' \n" +
                        " - Never click the Paste Button if you don't have copied anything \n" +
                        " - You can change the Background and text color By Color Button\n" +
                        " - You can change Text Size By Size button \n"
        );

        // The height buttons blink only while the first-use flag is set, and the flag is cleared
        // straight away so later creations skip this.
        if (prefs.getFirstUse()) {
            Animation a = AnimationUtils.loadAnimation(getBaseContext(), R.anim.blink_fav);

            hMinus.startAnimation(a);
            hPlus.startAnimation(a);

            prefs.setFirstUse(false);
        }

        // Long press opens the viewer; returning false reports the long press as not consumed.
        findViewById(R.id.button15).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                openTextViewer(CloudEditorActivity.this);
                return false;
            }
        });

        // check intent
        if (getIntent() != null && getIntent().getSerializableExtra("note") != null) {

            // This is the only place adsEnabled is set.
            adsEnabled = getIntent().getBooleanExtra("ads2", false);
            note = (Note) getIntent().getSerializableExtra("note");

            showStatus("Opening " + note.name);
            fileNameView.setText(note.name);

            // The placeholder text is treated as an empty note; onKeyDown must compare against the
            // same string.
            if (note.content.equals("Add something to your note..")) {
                editor.setText("");
            } else {
                editor.setText(note.content);
                editor.setSelection(note.content.length());
            }
        } else {
            finish();
        }

        // finish() does not stop this method, so this and the calls below also run when no note
        // was passed.
        int len = editor.getText().length();
        editor.setSelection(len, len);

        // Applied last, after editorContainer has been bound.
        applyEditorHeight();
        applyColors();
    }

    // -------------------------
    // Core operations
    // -------------------------

    public void saveNote(boolean exit) {

        appHelper.showToast("Saving.... ..", Toast.LENGTH_LONG);

        // Captured here, so text typed while the save is in flight is not what the callback
        // records as saved.
        String content = editor.getText().toString();
        Map<String, Object> updates = new HashMap<>();

        updates.put("content", content);
        updates.put("updated", appHelper.timestamp());

        // note.id picks the document; only the "content" and "updated" keys are sent in the map.
        g<Void> result = noteService.notesRef.a(note.id).a(updates, d0.d);

        result.a(new b.c.b.a.l.e_2() {
            @Override
            public void a(Object o) {

                // On success, the in-memory note is updated so the back-key check in onKeyDown
                // sees the saved text. The callback takes a fresh timestamp rather than the one
                // sent. exit is true from the back-key dialog, which closes the screen; the menu
                // passes false, which calls loadAds instead.
                showStatus("Saved Successfully");
                note.content = content;
                note.updated = appHelper.timestamp();

                prefs.setReload(true);

                if (exit) finish();
                else loadAds();
            }
        });

        b.c.b.a.l.d_2 onFailureListener = new b.c.b.a.l.d_2() {
            @Override
            public void a(Exception e) {
                // On failure only the message is shown; the editor text and note stay as they
                // were, and the screen stays open even when exit was true.
                appHelper.showMessage(e.getMessage());
            }
        };

        ((c0) result).a(i.a, onFailureListener);
    }

    @Override
    public void onResume() {

        // Re-read on every resume, so a size changed in prefs while another screen was in front is
        // applied here.
        currentTextSize = prefs.getSize();
        editor.setTextSize(currentTextSize);

        // The cursor jumps to the end only while the size still equals the one read at creation.
        if (savedTextSize == currentTextSize) {
            int len = editor.getText().length();
            editor.setSelection(len, len);
        }

        applyColors();
        super.onResume();
    }
    /**
     * Text colour goes on the EditText, background colour on its container rather than on the
     * EditText.
     */
    public final void applyColors() {
        int textColor = prefs.getColorValue();
        int bgValue = prefs.getBgValue();

        editorContainer.setBackgroundColor(bgValue);
        editor.setTextColor(textColor);
    }

    @Override
    public void onRestart() {
        // Uses the value from the last onResume without reading prefs; onResume runs after this
        // and reads prefs again.
        editor.setTextSize(currentTextSize);

        if (savedTextSize == currentTextSize) {
            int len = editor.getText().length();
            editor.setSelection(len, len);
        }
        super.onRestart();
    }

    public void copyAll() {
        try {
            // Any exception while copying is caught and shown as a message, so a clipboard failure
            // does not end the activity.
            ClipboardManager cb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", editor.getText().toString());

            cb.setPrimaryClip(clip);
            showStatus("READY TO PASTE !!");

        } catch (Exception e) {
            appHelper.showMessage(e.getMessage());
        }
    }

    public void pasteText() {
        // The draft is stored before the paste, so LOAD LAST can bring back the text as it was.
        // The insert goes at the selection start, so the selected text stays after the pasted
        // text.
        storeDraft();
        int pos = editor.getSelectionStart();
        editor.getText().insert(pos, getClipboardText());
    }

    public final void storeDraft() {
        prefs.setLastText(editor.getText().toString());
    }

    public void loadLast() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The draft is read once, when the dialog is built, and shown as its message.
        String lastText = prefs.getLastText();

        alertDialogBuilder.setTitle("Reset All Typed Data With this?");
        alertDialogBuilder.setMessage(lastText)
                .setCancelable(true)
                .setNegativeButton("YES Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // An empty draft still clears the editor before the toast, so "YES Reset"
                        // always replaces the current text.
                        if (lastText.equals("")) {
                            editor.setText("");
                            showNothingToLoad();
                        } else {
                            editor.setText(lastText);
                        }
                    }
                })
                .setPositiveButton("No, Continue ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void showNothingToLoad() {
        Toast.makeText(this, "Nothing to Load", Toast.LENGTH_SHORT).show();
    }

    public void cleanAll() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Clean All Typed Data?");
        alertDialogBuilder.setMessage(
                "This will clean all the data you typed !!. And it can not restore. Are you Sure ??"
        ).setCancelable(true)
                .setNegativeButton("Yes Clean", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No draft is stored here; LOAD LAST brings back whatever a paste, the
                        // back key or a lifecycle callback last stored.
                        editor.setText("");
                    }
                })
                .setPositiveButton("No, Continue ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    public String getClipboardText() {

        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Returns an empty string when there is no clip; otherwise only the first item is used.
        if (!clipboard.hasPrimaryClip() || clipboard.getPrimaryClip() == null) {
            return "";
        }

        ClipData clip = clipboard.getPrimaryClip();

        // clips without text (e.g. a URI) have no text to paste
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public void applyEditorHeight() {
        float scale = getResources().getDisplayMetrics().density;
        // Same dp-to-pixel conversion as the height buttons, applied from the stored value at
        // startup.
        int dpHeight = (int) (prefs.getRlSize() * scale + 0.5f);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpHeight);

        editorContainer.setLayoutParams(params);
    }
    /**
     * Has no body, so every call to refresh changes nothing.
     */
    public void refresh() {

    }
    /**
     * Every call restarts the one shared fade-out animation and sets its listener again; when the
     * fade ends, the status line becomes invisible.
     */
    public void showStatus(String message) {
        refresh();

        alertView.setText(message);
        alertView.setVisibility(View.VISIBLE);
        alertView.startAnimation(fadeOutAnimation);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                alertView.setVisibility(View.INVISIBLE);
            }
        });
    }
    public void helper(View v) {
        // Opens a fixed web page with ACTION_VIEW in whatever app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://guide.example/wordpad/1.1.html"));
        startActivity(intent);
    }

    public void onClickColor(View v) {
        // Colours changed there are applied by applyColors in onResume.
        startActivity(new Intent(this, ColorActivity.class));
    }

    public void onClickSize(View v) {
        startActivity(new Intent(this, TextSizeActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The draft is stored here and again in onPause and onStop, so it holds the text as of the
        // latest of these.
        storeDraft();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with the menu open only closes the menu. With the menu closed, the screen exits at
        // once if the text equals the note as last saved (an untouched new note counts as empty),
        // and asks otherwise.
        int visibility = menuList.getVisibility();

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (visibility == View.GONE || visibility == View.INVISIBLE) {

                String saved = note.content.equals("Add something to your note..") ? "" : note.content;
                if (saved.equals(editor.getText().toString())) {
                    finish();
                    return true;
                }

                // The draft is stored before the dialog, so LOAD LAST can bring it back.
                prefs.setLastText(editor.getText().toString());

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Save Changes?");

                builder.setCancelable(true)
                        .setNegativeButton("SAVE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // saveNote(true) finishes the screen only on success; on failure
                                // the screen stays open.
                                saveNote(true);
                            }
                        })
                        .setNeutralButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                // With the menu visible, back only hides the list; returning true consumes the
                // key.
                menuList.setVisibility(View.INVISIBLE);
            }
            return true;
        }

        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        storeDraft();
        super.onPause();
    }

    @Override
    public void onStop() {
        storeDraft();
        super.onStop();
    }

    public void openKeyboardSet(View v) {
        // Opens the device language settings screen by its explicit package and class name.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(
                "com.android.settings",
                "com.android.settings.LanguageSettings"
        );
        startActivity(intent);
    }

    public void rater(View v) {
        String packageName = getPackageName();

        try {
            // The store app's market URI is tried first; if no app handles it, the same package is
            // opened through the web address instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void sharer(View v) {
        String packageName = getPackageName();

        // Shares a store link for this app's own package name through the system chooser.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "New WordPad App:\n");
        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "-  To download from play store click on This Link  " +
                        "https://play.google.com/store/apps/details?id=" + packageName + " \n Thanks "
        );
        startActivity(Intent.createChooser(sendIntent, "Share App via"));
    }

    public void showFileMenu(View v) {
        showMenu("file");
    }

    public void showTextMenu(View v) {
        showMenu("text");
    }

    public void whatsAppTools(View v) {
        // Start and end are ordered with min and max, so the substring works even when the
        // selection was made backwards.
        int start = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
        int end = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
        String markup = editor.getText().toString().substring(start, end);

        String b = "*" + markup + "*";
        String i = "_" + markup + "_";
        String s = "~" + markup + "~";

        // Each choice wraps the selection in its plain-text marker characters and also carries a
        // style span, so the editor shows the effect too.
        SpannableString ib = new SpannableString(i);
        ib.setSpan(new StyleSpan(Typeface.ITALIC), 0, i.length(), 0);
        SpannableString bb = new SpannableString(b);
        bb.setSpan(new StyleSpan(Typeface.BOLD), 0, b.length(), 0);
        SpannableString sb = new SpannableString(s);
        sb.setSpan(new StrikethroughSpan(), 0, s.length(), 0);

        new AlertDialog.Builder(this)
                .setMessage("This will change your selected text for WhatsApp as follows...")
                .setCancelable(true)
                .setTitle("WhatsApp Tools")
                .setIcon(R.drawable.whatsapp)
                .setNegativeButton("BOLD", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With no selection, the markup is empty and bb is just the two markers.
                        // After the replace, the cursor sits after both markers; the left-arrow
                        // event moves it one step back, between them, ready for typing.
                        if (start == end) {
                            editor.getText().replace(start, end, bb);
                            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        } else {
                            editor.getText().replace(start, end, bb);
                        }
                    }
                })
                .setPositiveButton("ITALIC", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (start == end) {
                            editor.getText().replace(start, end, ib);
                            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        } else {
                            editor.getText().replace(start, end, ib);
                        }
                    }
                })
                .setNeutralButton("CROSS", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (start == end) {
                            editor.getText().replace(start, end, sb);
                            editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        } else {
                            editor.getText().replace(start, end, sb);
                        }
                    }
                })
                .create()
                .show();
    }
}
