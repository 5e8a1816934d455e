/*
 * Runs the editor screen of a text pad. The editor text lives in a static EditText and is copied
 * into the "myPref" preferences under textKey as a draft on pause, stop, destroy, Back and some
 * menu actions, while saveFile writes it to a named file in a folder on external storage. Editor
 * height, colours and text size come from preferences or the PrefsStore and are applied in
 * onCreate, onResume and by the height buttons. One ListView serves both the file menu and the
 * text menu, and the tapped label picks the action; short status messages go through showAlert,
 * which fades out a shared TextView. A static storageState flag records whether the last file
 * write worked, and it decides whether Back may close after saving and whether openFileList opens
 * the file list or a permission screen.
 */
package com.h2m.wordpad;

import a.b.k.l;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.PrefsStore;
import app.ui.RepeatTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Most views and preference handles are static, so the static helpers openTextViewer and
 * dismissMenu and all the listeners reach the same instances.
 */
public class MainActivity extends  l {
    /**
     * Serves as both the file menu and the text menu; showMenu swaps its adapter and click
     * listener, and hiding it is how a menu closes.
     */
    public static ListView menuList ;
    /**
     * Holds the editor draft under textKey, the current file name under fileKey, the editor height
     * under heightKey, the text size under textSizeKey and the first-run flag.
     */
    public static SharedPreferences prefs ;

    /**
     * Reassigned by each write just before its apply call; it carries no state from one write to
     * the next.
     */
    public static SharedPreferences.Editor prefsEditor ;
    /**
     * Only modeKey is written to this store here.
     */
    public static SharedPreferences colorPrefs;
    public  static TextView fileNameView;
    public static  TextView alertView;
    /**
     * Stores the whole editor text; Back compares the editor against this draft to decide whether
     * to ask about saving.
     */
    public static String textKey ="1";
    public static String fileKey ="fileOpened";
    public static  String textSizeKey ="2";
    /**
     * Editor height, stored as a decimal string in dp with a default of 200, and converted to
     * pixels each time it is applied.
     */
    public static String heightKey ="3";

    /**
     * Written to colorPrefs just before the file list opens: 0 for NEW, 1 for OPEN, 2 for SAVE AS.
     */
    public static String modeKey ="13";

    /**
     * Holds "true" until the first onCreate sets it to "false", so the height buttons blink only
     * on the first run.
     */
    public static String firstRunKey ="first";

    /**
     * Set from PrefsStore in onCreate, then from prefs under textSizeKey in onResume and
     * onRestart.
     */
    public int textSize ;
    public static EditText editText;
    public RelativeLayout editorLayout ;
    /**
     * Shared fade for alertView; it must be loaded before showAlert is first called.
     */
    public static  Animation fadeOutAnim;

    /**
     * Becomes "active" after a successful write in saveFile and "inactive" after a failed one. It
     * starts as "inactive" and, being static, keeps its value for as long as the class stays
     * loaded.
     */
    public static String storageState ="inactive";
    /**
     * The PrefsStore size read at creation; onResume and onRestart compare the stored size with
     * it.
     */
    public int defaultTextSize ;
    /**
     * Supplies the starting text size and the text and background colours.
     */
    public PrefsStore theme;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         theme = PrefsStore.getInstance(this);

        // Every later read and write of the draft goes through prefs; both stores are private to
        // the app.
        prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        colorPrefs = getSharedPreferences("myPrefColor", Context.MODE_PRIVATE);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        fileNameView = findViewById(R.id.fileName);
        alertView = findViewById(R.id.alerter);

        menuList = findViewById(R.id.listView2);
         // The menu list starts hidden; showMenu and Back toggle it.
         menuList.setVisibility(View.INVISIBLE);

        editText = findViewById(R.id.editText);
        editText.setSelectAllOnFocus(false);

                defaultTextSize = theme.getSize();
        textSize = defaultTextSize;
        editText.setTextSize(textSize);
        // A stored draft of exactly one space counts as empty: the editor is cleared and a toast
        // says there is nothing to load. An empty stored value takes the else branch instead and
        // sets empty text with no toast.
        if ((prefs.getString(textKey, "")).equals(" ")) {
            editText.setText("");
            notifyNothingToLoad();
        } else {
            editText.setText(prefs.getString(textKey, ""));
        }

        // Places the cursor after the last character, so typing continues at the end of the
        // restored draft.
        int length = editText.getText().length();
        editText.setSelection(length);

        editorLayout = findViewById(R.id.edit_place_rl);

        final Button delButton = findViewById(R.id.del);
        final Button leftButton = findViewById(R.id.left);
        final Button rightButton = findViewById(R.id.right);
        final Button downButton = findViewById(R.id.down);
        final Button upButton = findViewById(R.id.up);
        final Button hPlusButton =findViewById(R.id.hPlus);
        final Button hMinButton =findViewById(R.id.hMinus);


        // Each arrow button sends one key-down event for its direction to the editor, which moves
        // the cursor as a hardware arrow key would.
        downButton.setOnTouchListener(new RepeatTouchListener(400, 100,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                        onEdited();
                    }
                }));
        upButton.setOnTouchListener(new RepeatTouchListener(400, 100,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                        onEdited();
                    }
                }));
        leftButton.setOnTouchListener(new RepeatTouchListener(400, 100,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        onEdited();
                    }
                }));

        rightButton.setOnTouchListener(new RepeatTouchListener(400, 100,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                        onEdited();
                    }
                })
        );
        // Sends one KEYCODE_DEL key-down, which removes the character before the cursor or the
        // selected text; unlike the arrows, it does not call onEdited.
        delButton.setOnTouchListener(new RepeatTouchListener(300, 200, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }));

        hPlusButton.setOnTouchListener(new RepeatTouchListener(300, 200, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each tick reads the stored height in dp, adds 4 and converts the result to
                // pixels using the screen density, rounding by adding 0.5 before the cast. For
                // example, 200 dp becomes 204, and at density 2.0 that is 408.5, so 408 pixels.
                int height = Integer.parseInt(prefs.getString(heightKey,"200"));
                ++height;
                ++height;
                ++height;
                ++height;
                String heightsent = Integer.toString(height);
                int numberDp = (int) (height * getResources().getDisplayMetrics().density + 0.5f);
                String sentDp = Integer.toString(numberDp);
                // Width fills the parent, and the height is the pixel value just computed.
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, numberDp);
                editorLayout.setLayoutParams(rlp);

                // The alert reports the pixel value, not the dp value that is stored.
                String text = "New Height = " + sentDp;
                showAlert(text);
                prefsEditor=prefs.edit();
                // Saving dp rather than pixels lets applyEditorHeight convert the value again for
                // the current density.
                prefsEditor.putString(heightKey,heightsent).apply();
                onEdited();

            }
        }));

        hMinButton.setOnTouchListener(new RepeatTouchListener(300, 200, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Uses the same conversion as the plus button but goes 4 dp down, and refuses any
                // result under 100 dp. From 104 it goes to 100 and is applied; from 100 it would
                // reach 96, so only the warning is shown.
                int height = Integer.parseInt(prefs.getString(heightKey,"200"));

                --height;
                --height;
                --height;
                --height;
                if (height>99) {

                    String heightsent = Integer.toString(height);
                    int numberDp = (int) (height * getResources().getDisplayMetrics().density + 0.5f);
                    String sentDp = Integer.toString(numberDp);
                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, numberDp);
                    editorLayout.setLayoutParams(rlp);

                    String text = "New Height = " + sentDp;
                    showAlert(text);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString(heightKey, heightsent).apply();
                    onEdited();

                }  else {
                    showAlert("Stop!! Its On Its Minimum !!");

                }
            }
        }));

        // Loaded before the first showAlert, which comes from showOpenedFile at the end of
        // onCreate.
        fadeOutAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out_alert);
        //  -----Info----------
        TextView info = findViewById(R.id.textView2);
        // Static help text for the info view; the folder it names is the one saveFile writes to.
        String tips="* Some Tips:-\n - First Adjust the Height of editor\n - The files are saved in your sd card or internal memory inside a folder named 'WordPad_files' \n - Never click the Paste Button if you don't have copied anything \n - You can change the Background and text color By Color Button\n - You can change Text Size By Size button \n";


        info.setText(tips);

        // The flag is compared as a string, so any value other than "true" skips the blink.
        if ((prefs.getString(firstRunKey, "true")).equals("true")) {
            Animation blinker = AnimationUtils.loadAnimation(getBaseContext(), R.anim.blink_fav);
            hMinButton.startAnimation(blinker);
            hPlusButton.startAnimation(blinker);
            prefsEditor = prefs.edit();
            prefsEditor.putString(firstRunKey, "false").apply();
        }

        // Preview
        findViewById(R.id.button15).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               openTextViewer(MainActivity.this);

                return false;
            }
        });


        // Tapping the editor closes any open menu list.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu(MainActivity.this);
            }
        });

        // Shows the current file name and an "Opening" alert, then puts the cursor at the end and
        // applies the stored height and colours to the editor area.
        showOpenedFile();
        int len= editText.getText().length();
        editText.setSelection(len,len);
        applyEditorHeight();
        applyColors();

    }

    /**
     * Passes the shown file name as "FILE" and the whole editor text as "TEXT", so the viewer gets
     * the text as it stood at that moment.
     */
    public static void openTextViewer(MainActivity mainActivity) {
        mainActivity.showAlert("Opening Text Viewer..");
        Intent in = new Intent(mainActivity, TextViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FILE", fileNameView.getText().toString());
        bundle.putString("TEXT",editText.getText().toString());
        in.putExtras(bundle);
        mainActivity.startActivity(in);

    }

    /**
     * Static entry point that hides the menu list of the given activity.
     */
    public static void dismissMenu(MainActivity mainActivity) {
        mainActivity.hideMenu();
    }


    public final void hideMenu() {
        menuList.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the colours from PrefsStore on every call; onResume calls it again, so values chosen
     * while the screen was away take effect.
     */
    public final void applyColors() {
        int textColor = theme.getColorValue();
        int bgColor = theme.getBgValue();
        editorLayout.setBackgroundColor(bgColor);
        editText.setTextColor(textColor);
    }

    /**
     * An empty hook: as written, every call to it from the buttons and from showAlert does
     * nothing.
     */
    public void onEdited() {
        // some changes in EditText
    }

    /**
     * Shows the message in alertView and starts the shared fade; the listener set right after
     * hides the view when the fade ends, so each alert goes away on its own.
     */
    public void showAlert(String message) {

        onEdited();
        //---------- Alert -------------------
            alertView.setText(message);
            alertView.setVisibility(View.VISIBLE);
            alertView.startAnimation(fadeOutAnim);



            // Each call replaces the previous listener with one that does the same thing.
            fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    alertView.setVisibility(View.INVISIBLE);
                }

            });

    }

    /**
     * Opens a fixed help page in whatever app handles web links.
     */
    public void helper(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://docs.example/wordpad/1.1.html"));
        startActivity(i);
    }


    /**
     * Puts the whole editor text on the clipboard as plain text, ignoring any selection.
     */
    public void copyAll(){
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", editText.getText().toString()));
        showAlert("READY TO PASTE !!");
    }

    public void onClickColor(View view){
        startActivity(new Intent(this, ColorActivity.class));
    }

    /**
     * Stores the draft first, so the preference holds the text as it was before the paste.
     */
    public void pasteText() {
        saveDraft();

        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String pastedText;

        // The null check on the first item's text covers clips that carry only a URI or an intent;
        // in that case, as with no clip at all, the editor stays unchanged and "no data" is shown.
        if(!clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemAt(0).getText() == null) {
            pastedText="no data";
        }
        else {
            pastedText  = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            // Inserts the text at the selection start and leaves any selected text in place after
            // it.
            editText.getText().insert(editText.getSelectionStart(), pastedText);

            // The variable is reused for the alert text once the paste is done.
            pastedText = "Pasted !!";
        }


        showAlert(pastedText) ;


    }

    /**
     * Opens the text size screen; onResume applies the stored size on return.
     */
    public void onClickSize(View view){
        startActivity(new Intent(this,TextSizeActivity.class));
    }

    /**
     * Collapses the selection to a cursor after the last character.
     */
    public final void moveToEnd() {

        int pos = editText.getText().length();
        editText.setSelection(pos, pos);
    }

    /**
     * Takes the file name from prefs, or "default.txt" when none is stored. The text is set on
     * alertView here and again by showAlert, which also starts the fade.
     */
    public void showOpenedFile() {
        String fileName = prefs.getString(fileKey,"default.txt");
        fileNameView.setText(fileName);
        String message="Opening : "+fileName;
        alertView.setText(message);
        showAlert(message);
    }

    /**
     * Writes the editor text to the current file name inside the save folder, replacing any
     * earlier content of that file. If there is no mounted storage, only a "NO SD CARD" toast is
     * shown, and storageState keeps its previous value.
     */
    public void saveFile() {


        String text = editText.getText().toString();

        String fileName = prefs.getString(fileKey,"default.txt");

        //write the bytes in file
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File sdCard = Environment.getExternalStorageDirectory();

            // Notes go in the "WordPad_files" folder at the external storage root, the one the
            // file list uses. mkdir creates only that last directory level.
            File dir = new File(sdCard.getAbsolutePath() + "/WordPad_files");

            if (!dir.exists()) {
                dir.mkdir();
            }

            File file = new File(dir, fileName);

            try (FileOutputStream fos = new FileOutputStream(file)) {


                // getBytes uses the platform default charset, so the file's encoding follows the
                // device setting.
                fos.write(text.getBytes());
                // Back's "SAVE & Close" and openFileList read this flag to tell whether the write
                // worked.
                storageState = "active";


            } catch (IOException e) {

                storageState = "inactive";
                // The empty alert runs the fade over blank text, while the toast carries the error
                // message.
                showAlert("");
                Toast.makeText(MainActivity.this,"COULD NOT SAVE INTO FILE INTO SD CARD !!",Toast.LENGTH_LONG).show();
                e.printStackTrace();
                return;

            }

            // Reached only after a successful write: the preference copy and the "Saved File" alert
            // follow it.
            prefsEditor = prefs.edit();
            prefsEditor.putString(textKey,text).apply();


            String message="Saved File : "+"\n"+ fileName;
            showAlert(message);

        }else{
            Toast.makeText(this,"NO SD CARD",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the editor text under textKey without touching any file; onPause, onStop and
     * pasteText rely on it.
     */
    public final void saveDraft() {

        prefsEditor = prefs.edit().putString(textKey, editText.getText().toString());
        prefsEditor.apply();

    }

    /**
     * Reads the stored draft once, when the dialog is built, and shows it as the message. "YES
     * Reset" is wired to the negative button and "No, Continue" to the positive one.
     */
    public void confirmLoadLast() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        final String lastText = prefs.getString(textKey,"");
        alertDialogBuilder.setTitle("Reset All Typed Data With this?");
        alertDialogBuilder
                .setMessage(lastText)
                .setCancelable(true)
                .setNegativeButton("YES Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // An empty draft clears the editor and shows the "Nothing to Load" toast;
                        // any other draft replaces the editor text.
                        if ((lastText).equals("")) {
                            editText.setText("");
                            notifyNothingToLoad();
                        } else {
                            editText.setText(lastText);
                        }
                    }
                })
                .setPositiveButton("No, Continue ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    public void notifyNothingToLoad() {
        Toast.makeText(this, "Nothing to Load", Toast.LENGTH_SHORT).show();

    }

    /**
     * Clears only the editor. The stored draft keeps the old text until the next saveDraft, so
     * LOAD LAST can still bring it back before the activity pauses.
     */
    public void confirmClearAll() {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Clean All Typed Data?");
        alertDialogBuilder
                .setMessage("This will clean all the data you typed !!. And it can not restore. Are you Sure ??")
                .setCancelable(true)
                .setNegativeButton("Yes Clean", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        editText.setText("");


                    }
                })
                .setPositiveButton("No, Continue ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }


    /**
     * On API levels above 22, where storage access needs a runtime grant, an "inactive"
     * storageState sends the user to GrantActivity. In every other case FileListActivity opens.
     * NEW and OPEN call saveFile first, so its result decides which screen appears.
     */
    public final void openFileList() {

        Intent intent=null;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {


            if (storageState.equals("inactive")) {
                showAlert("Please grant the permission for Storage...");

                intent = new Intent(MainActivity.this, GrantActivity.class);
            }
        }
            if (intent==null) {

                intent = new Intent(MainActivity.this, FileListActivity.class);
            }

        startActivity(intent);

    }

    /**
     * Uses the same dp-to-pixel conversion as the height buttons, with 200 dp when nothing is
     * stored; at density 3.0 the default gives 600.5, so 600 pixels.
     */
    public  void applyEditorHeight() {
        int height = Integer.parseInt(prefs.getString(heightKey,"200"));
        int numberDp = (int) (height * getResources().getDisplayMetrics().density + 0.5f);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, numberDp);
        editorLayout.setLayoutParams(rlp);
    }

    /**
     * Shares a store link built from this app's package name through the system chooser.
     */
    public void sharer(View view) {
        String appUrl = this.getPackageName();

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "New WordPad App:\n");
        i.putExtra(Intent.EXTRA_TEXT, "-  To download from play store click on This Link  https://play.google.com/store/apps/details?id=" + appUrl + " \n Thanks ");

        startActivity(Intent.createChooser(i, "Share App via"));

    }

    /**
     * Tries the store app's market scheme first; if no activity handles it, the web address for
     * the same package opens instead.
     */
    public void rater(View view) {

        String appUrl = this.getPackageName();


        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appUrl)));

        } catch (ActivityNotFoundException anfe) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appUrl)));
        }
    }

    /**
     * Opens the system language settings screen by its explicit package and class name.
     */
    public void openKeyboardSet(View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");

        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }



    /**
     * Stores the editor text as the draft before the activity goes away.
     */
    @Override
    public void onDestroy() {
        String text = editText.getText().toString();

        prefsEditor = prefs.edit().putString(textKey, text);
        prefsEditor.apply();

        super.onDestroy();
    }



    /**
     * With the menu open, Back only closes it. With the menu closed, an editor that matches the
     * stored draft finishes at once; otherwise the text is stored as the draft and a dialog offers
     * save, discard or cancel. Because the draft then matches, a second Back after Cancel closes
     * without asking. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        int status = menuList.getVisibility();

        if (keyCode == KeyEvent.KEYCODE_BACK) {


            if (status==View.GONE || status == View.INVISIBLE) {

                if ((prefs.getString(textKey, "")).equals(editText.getText().toString())) {
                    finish();

                } else {
                    String text = editText.getText().toString();

                    prefsEditor = prefs.edit().putString(textKey, text);
                    prefsEditor.apply();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                    alertDialogBuilder.setTitle("Going to Close?");
                    alertDialogBuilder
                            .setMessage("Save file before closing ")
                            .setCancelable(true)

                            .setNegativeButton("SAVE & Close", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // finish runs only once a write has worked (storageState is
                                    // "active"), so a failed save leaves the editor open.
                                    saveFile();

                                    if (storageState.equals("active")) finish();
                                }
                            })
                            .setNeutralButton("Don't save", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                    // Finishes without writing a file, although the draft in prefs
                                    // already holds the text.
                                    finish();
                                }
                            })


                            .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            });


                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();


                }
                // Returning true stops the default Back handling, so the activity stays open
                // unless finish was called.
                return true;
            } else {

                menuList.setVisibility(View.INVISIBLE);



                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The settings item is consumed with no action; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the draft each time the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        saveDraft();
        super.onPause();

    }

    /**
     * Runs on return from the stopped state, before onResume. It reloads the draft into the
     * editor, applies the size stored under textSizeKey (33 if none) and shows the file name;
     * onResume then repeats the size and cursor steps.
     */
    @Override
    public void onRestart() {

        editText.setText(prefs.getString(textKey, ""));
        textSize = Integer.parseInt(prefs.getString(textSizeKey,"33"));
        editText.setTextSize(textSize);
        showOpenedFile();

            if (defaultTextSize == textSize) {
                int len =editText.getText().length();
                editText.setSelection(len,len);
            }

        // The cursor ends after the reloaded text whether or not the size matched defaultTextSize.
        int pos = editText.getText().length();
        editText.setSelection(pos);

        super.onRestart();
    }

    /**
     * Reads the stored text size and the colours again each time, so values changed on the size or
     * colour screens take effect on return, and then shows the opened file name. The cursor goes
     * to the end in both branches.
     */
    @Override
    public void onResume()
    {
        textSize = Integer.parseInt(prefs.getString(textSizeKey,"33"));
        editText.setTextSize(textSize);

        if (defaultTextSize==textSize) {
            int len =editText.getText().length();
            editText.setSelection(len,len);
        }
        int pos = editText.getText().length();
        editText.setSelection(pos);


        applyColors();
        showOpenedFile();

        super.onResume();
    }

    @Override
    public void onStop() {
        // Stores the draft again as the activity becomes hidden.
        saveDraft();
        super.onStop();
    }

    public void whatsAppTools(View view) {

        // min and max order the selection ends, so a selection made backwards still gives start no
        // greater than end; both ends are fixed when the dialog opens.
        final int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        final int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());

        String seleced = editText.getText().toString().substring(start,end);

        // The markers are wrapped around the selected text and become part of the text. The spans
        // only style how the inserted text is displayed. For example, "hi" becomes "*hi*",
        // shown in bold.
        String bolded = "*"+seleced+"*";
        String italic = "_"+seleced+"_";
        String crossed = "~"+seleced+"~";


        // Each span covers the whole marked string, markers included.
        final SpannableString strikeSpan = new SpannableString(crossed);
        strikeSpan.setSpan(new StrikethroughSpan(), 0, crossed.length(), 0);
        final SpannableString iSpan = new SpannableString(italic);
        iSpan.setSpan(new StyleSpan(Typeface.ITALIC), 0, italic.length(), 0);
        final SpannableString bSpan = new SpannableString(bolded);
        bSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, bolded.length(), 0);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("This will change your selected text for WhatsApp as follows...")

                .setCancelable(true)
                .setTitle("WhatsApp Tools")
                .setIcon(R.drawable.whatsapp)

                .setNegativeButton("BOLD", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // With no selection, the pair of markers is inserted at the cursor. The
                        // left key then moves the cursor back one place, and since the cursor sits
                        // after the pair, this puts it between the two asterisks.
                        if (start==end) {
                            editText.getText().replace(start, end,bSpan);
                            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        }
                        else {
                            // With a selection, the selected text is replaced by its marked copy.
                            editText.getText().replace(start, end,bSpan);
                        }
                    }
                })


                .setPositiveButton("ITALIC", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (start==end) {
                            editText.getText().replace(start,end,iSpan);
                            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        }
                        else {
                            editText.getText().replace(start,end,iSpan);
                        }
                    }
                })


                    .setNeutralButton("CROSS", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (start==end) {
                                editText.getText().replace(start, end,strikeSpan);
                                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                            }
                            else {
                                editText.getText().replace(start, end,strikeSpan);
                            }
                        }
                    });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Opens the file menu, or closes whichever menu is showing.
     */
    public  void showFileMenu(View v){
        showMenu("file");
    }

    /**
     * Opens the text menu, or closes whichever menu is showing.
     */
    public   void showTextMenu(View v){
        showMenu("text");
    }

    /**
     * Works as a toggle: a visible list is only hidden. A hidden list is filled with the labels
     * for "file" or "text" and shown, with a new adapter and click listener each time.
     */
    public void showMenu(final String action) {


        if (menuList.getVisibility()==View.VISIBLE){
            menuList.setVisibility(View.INVISIBLE);
        } else{
        // The file name is read when the menu opens and built into the save label, so the click
        // test for that label compares against the same string.
        final String file= prefs.getString(fileKey, "default.txt");

        menuList.setVisibility(View.VISIBLE);


        String[] file_names=null;

        if (action.equals("file")) {
            String[] files = {"NEW", "OPEN", "SAVE: " + file, "SAVE AS", "BACK"};
            file_names=files;
        }

        if (action.equals("text")){
            String[] texts = {"PASTE","TEXT VIEWER", "COPY ALL", "SHARE TEXT", "TOP", "END", "CLEAN ALL","LOAD LAST","CANCEL"};
          file_names=texts;
        }

       final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.file_listview_layout,R.id.fileNameText,file_names);

        menuList.setAdapter(adapter);


        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Items are matched by label. Every test runs, but since no two labels are equal,
                // at most one action fires per tap.
                final String item = (String) menuList.getItemAtPosition(position);

                if (item.equals( "NEW")) {
                    // Writes the current text to its file first, so storageState is up to date
                    // when openFileList checks it, then records mode 0 for NEW.
                    saveFile();
                    colorPrefs.edit().putInt(modeKey,0).apply();
                    openFileList();

                }

                 if (item.equals( "OPEN")) {
                     // Same order as NEW, with mode 1.
                     saveFile();
                     colorPrefs.edit().putInt(modeKey,1).apply();

                     openFileList();
                }

                if (item.equals( "SAVE: " + file)) {
                    saveFile();
                }


                if (item.equals( "SAVE AS")) {
                    saveAs();
                }

                if (item.equals( "PASTE")) {
                    pasteText();
                }
                if (item.equals( "COPY ALL")) {
                    copyAll();
                }
                if (item.equals( "CLEAN ALL")) {
                    confirmClearAll();
                }
                if (item.equals( "LOAD LAST")) {
                    confirmLoadLast();
                }

                // Shares the whole editor text as plain text through the chooser.
                if (item.equals( "SHARE TEXT")) {
                    showAlert("Loading text...");

                    String myString =editText.getText().toString();

                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, myString);
                    startActivity(Intent.createChooser(intent, "Share Text Via"));

                }

                if (item.equals( "TOP")) {
                    moveToStart();

                }

                if (item.equals( "END")) {
                    moveToEnd();

                }

                if (item.equals( "BACK")) {
                    hideMenu();

                }

                if (item.equals("TEXT VIEWER")){
                    openTextViewer(MainActivity.this);
                }


                // Every tap closes the list, including after actions that open a dialog or another
                // screen.
                hideMenu();

            }

        });



    }

    }

    /**
     * Collapses the selection to a cursor at position 0.
     */
    public final void moveToStart() {
    editText.setSelection(0,0);
    }

    /**
     * Stores the draft and mode 2 without writing the current file, then opens the file list.
     * Whether the list or the grant screen appears depends on the last saveFile result.
     */
    public final void saveAs() {
       String text = editText.getText().toString();

        prefsEditor = prefs.edit().putString(textKey, text);
        prefsEditor.apply();
       colorPrefs.edit().putInt(modeKey,2).apply();

        openFileList();

    }


}
