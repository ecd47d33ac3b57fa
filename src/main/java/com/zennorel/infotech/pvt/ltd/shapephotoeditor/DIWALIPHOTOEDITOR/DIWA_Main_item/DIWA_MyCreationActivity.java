package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_View.DIWA_TouchImageView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.FileProviderCompat;

public class DIWA_MyCreationActivity extends BaseActivity {
    public DIWA_MyCreationActivity.ImageAdapter adapter;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public String[] projection = new String[]{"_id", "bucket_display_name", "_display_name", "_data"};
    public RecyclerView recyclerView;
    public String selectionClause = "bucket_display_name = ?";
    public LinearLayout noImageLayout;
    public Activity activity = this;
    public int position;
    public Uri imageUri;
    public Intent shareIntent;
    public DIWA_TouchImageView fullImageView;
    public RelativeLayout bottomLayout;
    public DIWA_MyCreationActivity activityInstance;
    public LinearLayout backLayout;
    public Uri currentUri;
    public String imagePath, appName;
    public LinearLayout deleteLayout;
    public TextView titleText;

    /**
     * Called when the activity is first created. This is where you should do all of your normal static
     * set up: create views, bind data to lists, and so on. This method is passed a Bundle object
     * containing the activity's previous state, if that state was captured.
     *
     * @param savedInstanceState The Bundle that contains the data supplied in onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diwa_activity_creation);
        initViews();
        setupAlbum();
        setListeners();
    }

    /**
     * Initializes all activity views.
     */
    public final void initViews() {

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
      this.noImageLayout = (LinearLayout) findViewById(R.id.noImage);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.layBottom);
        this.backLayout = (LinearLayout) findViewById(R.id.layBack);
        this.deleteLayout = (LinearLayout) findViewById(R.id.layDelete);
        this.titleText = (TextView) findViewById(R.id.txtTitle);
        this.fullImageView = (DIWA_TouchImageView) findViewById(R.id.imgFull);
        scanMediaFile();
        this.appName = getString(R.string.app_name);
    }

    /**
     * Sets up click listeners for buttons (back and delete).
     */
    public final void setListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
          /**
           * Called when a view has been clicked.
           * @param v The view that was clicked.
           */
          @Override
          public void onClick(View v) {
            if (titleText.getText().equals(getString(R.string.Album))) {
              DIWA_MyCreationActivity.this.onBackPressed();
            } else {
              showAlbumView();
            }
          }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick();
            }
        });
    }

    /**
     * Handles click event for the delete button. Decides between individual and global deletion.
     */
    public final void onDeleteClick() {
        if (DIWA_MyCreationActivity.this.bottomLayout.getVisibility() == View.VISIBLE) {
            DIWA_MyCreationActivity.this.showDeleteDialog();
        } else {
            DIWA_MyCreationActivity.this.showDeleteAllDialog();
        }
    }

    /**
     * Displays a dialog confirming the deletion of a single image.
     */
    public final void showDeleteDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (!(selectionClause == null || appName == null)) {
                            File file = new File(imagePath);
                            boolean b = false;
                            try {
                                b = file.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (b) {
                                onFileDeleted(file);
                                return;
                            }
                        }
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        return;
                    default:
                        return;
                }
            }
        };
        new AlertDialog.Builder(this.activity).setMessage("Are you sure to delete?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Displays a dialog confirming deletion of all images in the app's directory.
     */
    public final void showDeleteAllDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        DIWA_MyCreationActivity.this.deleteFolderContents();
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        return;
                    default:
                        return;
                }
            }
        };
        new AlertDialog.Builder(this.activity).setMessage("Are you sure to delete all images?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Deletes all files within the designated app folder and updates the UI.
     */
    public void deleteFolderContents() {
        File file = new File(new StringBuilder(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getResources().getString(R.string.app_name)).toString());
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                File file1 = new File(file, children[i]);
                file1.delete();
                onFileDeleted(file1);
            }
        }
    }

    /**
     * Handles a deleted file. Notifies the media scanner, removes the file from the image list, and updates the UI views.
     * @param file The deleted file.
     */
    public void onFileDeleted(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(new StringBuilder("file://").append(Environment.getExternalStorageDirectory()).toString())));
        } else {
            MediaScannerConnection.scanFile(this.activity, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
              /**
               * Notifies when a media item has been scanned.
               *
               * It checks if the URI returned by the scanner is not null and then refreshes the UI
               * elements to reflect the updated image list.
               *
               * @param s The path of the scanned file.
               * @param uri The URI of the scanned media item, null on error.
               */
              @Override
              public void onScanCompleted(final String s, Uri uri) {
                if (uri != null) {
                  DIWA_MyCreationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      DIWA_MyCreationActivity.this.imagePaths.remove(s);
                      DIWA_MyCreationActivity.this.adapter.notifyDataSetChanged();
                      DIWA_MyCreationActivity.this.noImageLayout.setVisibility(imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
                      DIWA_MyCreationActivity.this.setDeleteVisibility(imagePaths.size());
                    }
                  });
                }
              }
            });
        }
        this.imagePaths.remove(file.toString());
        this.adapter.notifyDataSetChanged();
        this.noImageLayout.setVisibility(this.imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
        setDeleteVisibility(this.imagePaths.size());
    }

    /**
     * Scans the media file specified by `currentUri`.
     *
     * This function retrieves the file path from the URI, creates a File object, and uses the
     * MediaScannerConnection to scan the file.
     */
    public void scanMediaFile() {
      if (currentUri != null) {
        File currentFile = new File(getRealPath(currentUri));
        MediaScannerConnection.scanFile(activity, new String[]{currentFile.toString()},
            null, new MediaScannerConnection.OnScanCompletedListener() {
              @Override
              public void onScanCompleted(String path, Uri uri) {}
            });
      }
    }
  /**
   * Loads image paths from the app's folder using a content resolver query.
   */
    public final void loadImages() {
      // Clear existing image paths
      imagePaths.clear();
      // Prepare selection arguments with app name
      String[] selectionArgs = new String[]{getResources().getString(R.string.app_name)};

      // Query the MediaStore for images within the specified selection
      Cursor cursor = activity.getContentResolver().query(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          projection,
          selectionClause,
          selectionArgs,
          null);

      if (cursor != null) {
        // Move to the first row of the cursor
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
          // Get the image path from the cursor
          String imagePath = cursor.getString(cursor.getColumnIndex("_data"));
          imagePaths.add(imagePath);
          // Move to the next row
          cursor.moveToNext();
        }
        cursor.close();
      }
    }

  /**
   * Shows the album view and hides the bottom layout.
   */
  public void showAlbumView() {
      bottomLayout.setVisibility(View.GONE);
      titleText.setText(getString(R.string.Album));
    }

  /**
   * Sets up the album view and adapter.
   */
  public final void setupAlbum() {
        loadImages();
        activityInstance = new DIWA_MyCreationActivity();
        adapter = new ImageAdapter(activity, imagePaths);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);
        if (imagePaths.size() == 0) {
          noImageLayout.setVisibility(View.VISIBLE);
        } else {
          noImageLayout.setVisibility(View.GONE);
        }
        showAlbumView();
        setDeleteVisibility(imagePaths.size());
        titleText.setText(getString(R.string.Album));
    }

    /**
     * Handles the press of the back button on the device.
     * If in the album view, it finishes the activity otherwise shows the album view.
     */
    @Override
    public void onBackPressed() {
      if (titleText.getText().equals(getString(R.string.Album))) {
        super.onBackPressed();
      } else {
        showAlbumView();
      }
    }

  public void showNoImageView() {
      noImageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks if a specific package (app) exists on the device and shares content accordingly.
     *
     * @param packageName The name of the package to check.
     * @return True if the package exists and content is shared, False otherwise.
     */
  public boolean shareToPackage(String packageName) {
      try {
        // Check if the package exists on the device
        getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);

        // Share content with the package
        shareImage(packageName);

        return true;
      } catch (PackageManager.NameNotFoundException e) {
        // Handle the case where the package is not found
        e.printStackTrace();
        return false;
      }
    }
  /**
   * Shares an image from the activity's `currentUri` with the specified app.
   *
   * @param appPackage The package name of the app to share with (e.g., "com.whatsapp"), or empty for any app.
   */
    public final void shareImage(String appPackage) {
      // Create a file object from the current image URI
      File sharedImageFile = new File(getRealPath(currentUri));

      // Construct the link to the Google Play Store for this app
      String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

      // Get the content URI for the file using a file provider
      Uri contentUri = FileProviderCompat.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", sharedImageFile);

      // Create the sharing intent
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("*/*");  // Set the data type to any MIME type

      // Restrict sharing to the specified app if provided
      if (!appPackage.equals("")) {
        shareIntent.setPackage(appPackage);
      }

      // Grant read permission to the content URI for the receiving app
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      // Add the content URI as an extra to the intent
      shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

      // Add text content with the app name and Play Store link
      shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by :- " + getResources().getString(R.string.app_name) + "\n" + storeLink);

      // Start the activity to handle the sharing
      startActivity(shareIntent);
    }
  /**
   * Shares the image to a specific app based on its type (WhatsApp, Instagram, etc.).
   *
   * @param appType The app type chosen by the clicked share button.
   */
    public void shareToApp(int appType) {
      switch (appType) {
        case 1:
          // Share to WhatsApp
          if (!shareToPackage("com.whatsapp")) {
            Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
          }
          break;
        case 2:
          // Share to Instagram
          if (!shareToPackage("com.instagram.android")) {
            Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
          }
          break;
        case 3:
          // Share to Facebook
          if (!shareToPackage("com.facebook.katana")) {
            Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
          }
          break;
        case 4:
          // Share to Messenger
          if (!shareToPackage("com.facebook.orca")) {
            Toast.makeText(this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
          }
          break;
        case 5:
          // Share to Hike
          if (!shareToPackage("com.bsb.hike")) {
            Toast.makeText(this, "Install Hike first", Toast.LENGTH_SHORT).show();
          }
          break;
        case 6:
          // Share to other apps (empty package name)
          shareImage("");
          break;
        case 7:
          // Share to Twitter
          if (!shareToPackage("com.twitter.android")) {
            Toast.makeText(this, "Install Twitter first", Toast.LENGTH_SHORT).show();
          }
          break;
      }
    }
  /**
   * Shows the preview of the selected image with its date and time and share options.
   *
   * @param uri         The URI of the image to preview.
   * @param dateTime     A formatted date and time string shown as the title.
   * @param position    The position of the image in the RecyclerView adapter.
   * @param currentImagePath The path of the image file.
   */
  public void showPreview(Uri uri, String dateTime, int position, String currentImagePath) {
      titleText.setText(dateTime);
      findViewById(R.id.lyWhatsapp).setOnClickListener(new View.OnClickListener() {
        /**
         * Called when a view has been clicked.
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
          DIWA_MyCreationActivity.this.shareToApp(1);
        }
      });

        findViewById(R.id.lyInsta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp(2);
            }
        });
        findViewById(R.id.lyFb).setOnClickListener(new View.OnClickListener() {
          /**
           * Called when a view has been clicked.
           * @param v The view that was clicked.
           */
          @Override
          public void onClick(View v) {
            DIWA_MyCreationActivity.this.shareToApp(3);
          }
        });
        findViewById(R.id.lyTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp(7);
            }
        });
        findViewById(R.id.lyMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp(6);
            }
        });
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.imageUri = uri;
        this.position = position;
        this.imagePath = currentImagePath;
        this.fullImageView.setImageURI(uri);
        this.currentUri = uri;
        scanMediaFile();
        this.shareIntent = new Intent("android.intent.action.SEND");
        this.shareIntent.setType("image/*");
        this.shareIntent.putExtra("android.intent.extra.STREAM", uri);
    }

  /**
   * Updates the visibility of the delete layout based on the number of displayed images.
   *
   * @param listSize The number of images currently displayed.
   */
  public void setDeleteVisibility(int listSize) {
        if (listSize == 0) {
          deleteLayout.setVisibility(View.INVISIBLE); // Hide the layout if no images
        } else {
          deleteLayout.setVisibility(View.VISIBLE); // Show the layout otherwise
        }
      }

    /**
     * Retrieves the file path from a given URI.
     *
     * @param uri The URI of the file to retrieve the path from.
     * @return The file path, or the URI path if the query returns no cursor.
     */
    public final String getRealPath(Uri uri) {
      // Query the content resolver using the URI
      Cursor cursor = this.activity.getContentResolver().query(uri, null, null, null, null);
      if (cursor == null) {
        // If the cursor is null, use the URI's path
        return uri.getPath();
      }
      // Move the cursor to the first row
      cursor.moveToFirst();
      // Get the column index for the file path
      int columnIndex = cursor.getColumnIndex("_data");
      // Get the file path from the cursor
      String path = cursor.getString(columnIndex);
      // Close the cursor
      cursor.close();
      // Return the file path
      return path;
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public Activity activity;
        public ArrayList<String> paths;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public LinearLayout deleteButton;
            public LinearLayout shareButton;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imageView);
                this.deleteButton = (LinearLayout) view.findViewById(R.id.imgDelete);
                this.shareButton = (LinearLayout) view.findViewById(R.id.imgShare);
            }
        }

        public ImageAdapter(Activity activity, ArrayList<String> arrayList) {
            this.activity = activity;
            this.paths = arrayList;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diwa_adapter_album, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder imageViewHolder, final int i) {
            final Uri parse = Uri.parse(this.paths.get(i));
            imageViewHolder.imageView.setImageURI(parse);
            final String path = this.paths.get(i);
            // File names are expected as <yyyyMMdd>_<HHmmss>.<ext>
            String substring = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            String[] split = substring.split("_");
            Date time = null;
            try {
                time = new SimpleDateFormat("HHmmss", Locale.ENGLISH).parse(split[1]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String format = new SimpleDateFormat("hh:mm a").format(time);
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).parse(split[0]);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            substring = new SimpleDateFormat("dd/MM/yyyy").format(date);
            StringBuilder sb = new StringBuilder();
            sb.append(substring);
            sb.append(" ");
            sb.append(format);
            final String sb2 = sb.toString();
            imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    DIWA_MyCreationActivity.this.showPreview(parse, sb2, i, path);
                }
            });

          imageViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
              DIWA_MyCreationActivity.ImageAdapter.this.shareImage(parse);
            }
          });
            imageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageAdapter.this.deleteWithDelay(ImageAdapter.this.paths.get(i), i);
                }
            });
        }

      public void deleteWithDelay(final String path, final int position) {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
             // 1. Create File object to represent the image file to delete.
            File fdelete = new File(path);

            // 2. Try to delete the file and handle potential exceptions.
            boolean deleted = false;
            try {
                deleted = fdelete.delete(); // Attempt file deletion.
            } catch (Exception e) {
                e.printStackTrace(); // Handle exceptions.
            }

            // 3. Update UI and state if deletion was successful.
            if (deleted) {
              DIWA_MyCreationActivity.this.onFileDeleted(fdelete); // Handle UI updates and cleanup.
              adapter.notifyItemRemoved(position); // Notify the RecyclerView.
            }
          }
        }, 100L);
      }

      @Override
      public int getItemCount() {
        return paths.size();
      }

      public final void shareImage(Uri uri) {
        File file = new File(DIWA_MyCreationActivity.this.getRealPath(uri));
        String storeLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Uri uriForFile = FileProviderCompat.getUriForFile(this.activity, this.activity.getPackageName() + ".my.package.name.provider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        intent.putExtra("android.intent.extra.TEXT", "Created by :- " + this.activity.getResources().getString(R.string.app_name) + "\n" + storeLink);
        this.activity.startActivity(intent);
      }
    }
}
