package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import app.download.listener.ProgressListener;
import app.garvivo.R;
import app.garvivo.instagram.DownloadProgressListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * AsyncTask to download an item and open the share chooser for it
 */
public class DownloadAndShareTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Set in doInBackground only when a thumbnail URL is given. The file branch of shareFile reads
     * it, so that assignment must come first.
     */
    public String mimeType;
    public Context context;
    public boolean useTargetPackage;
    public String targetPackage;
    public boolean useWhatsApp;
    public ProgressListener callback;
    
    public DownloadAndShareTask(final Context ctx, final boolean useTargetPackage, final boolean useWhatsApp, final String targetPackage,
                                final ProgressListener callback) {
        this.context = ctx;
        this.useTargetPackage = useTargetPackage;
        this.targetPackage = targetPackage;
        this.useWhatsApp = useWhatsApp;
        this.callback = callback;
    }
    
    /**
     * With a file, this shares it as a stream along with the description. With null, it shares
     * only the description as plain text.
     */
    public final void shareFile(String description, File file) {
    
        if(file != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            if(useTargetPackage) {
                sendIntent.setPackage(targetPackage);
            }
            // This comes after the target-package check and setPackage replaces the earlier value,
            // so WhatsApp wins when both flags are true.
            if(useWhatsApp) {
                sendIntent.setPackage("com.whatsapp");
            }
        
            final Uri uriFile = FileProvider.getUriForFile(context, "app.garvivo.provider", file);
        
            sendIntent.setType(mimeType);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, description);
        
            Intent chooser = Intent.createChooser(sendIntent, "Share");
            // NEW_TASK lets the chooser start from a context that is not an Activity.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } else {
            // This is the no-file case: only the description text goes to the chooser.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
        
            if(useTargetPackage)
                sendIntent.setPackage(targetPackage);
            if(useWhatsApp)
                sendIntent.setPackage("com.whatsapp");
        
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            sendIntent.putExtra(Intent.EXTRA_TEXT, description);
        
            context.startActivity(Intent.createChooser(sendIntent, "Share to"));
        }
        
    }
    
    /**
     * Expected params are: [0] thumbnail URL, [1] item id, [2] video URL, [3] "true"/"false" for
     * video, [4] description. Fewer than five entries throw, which is caught and returns -1.
     * Progress is downloaded*100/total in long arithmetic, e.g. 512 of 2048 bytes gives 25.
     */
    @Override
    public Integer doInBackground(String...params) {
        try {
            // get items from params array
            final String thumbUrl = params[0];
            final String appFolder = context.getString(R.string.app_folder_name);
            final String itemId = params[1];
            final String videoUrl = params[2];
            // Boolean.valueOf gives true only for "true", ignoring case; any other text, or null,
            // gives false.
            final boolean isVideo = Boolean.valueOf(params[3]);
            final String description = params[4];
        
            // An empty thumbnail URL means a text-only share with no download, and it still
            // returns 1. A null URL throws here and returns -1.
            if(thumbUrl.isEmpty()) {
                shareFile(description, null);
            } else {
                mimeType = isVideo ? "video/*" : "image/*";
            
                URL url;
                // Videos are fetched from the video URL and images from the thumbnail URL.
                if(isVideo)
                    url = new URL(videoUrl);
                else
                    url = new URL(thumbUrl);
            
                // this will be used in writing the file
                OutputStream output;
            
                // this will be used to connect to the URL
                URLConnection connection;
            
                // this will be used to read the data from the URL
                InputStream input;
            
                // this is the total size of the file
                long total = 0;
            
                // variable to store total downloaded bytes
                long downloaded = 0;
            
                // used to store a temporary size of the buffer
                int bufferSize;
            
                // open the connection to the URL
                connection = url.openConnection();
                // This connection only supplies the content length. The bytes are read through a
                // separate url.openStream() below.
                connection.connect();
            
                // the formatted timestamp is not used
                String format = "yyyyMMdd_HHmmss";
                SimpleDateFormat timestamp = new SimpleDateFormat(format);
                timestamp.format(new Date());
            
                // final file name
                String fileName =  itemId + (isVideo ? ".mp4" : ".jpg");
            
                // get the total file size
                total = connection.getContentLength();
            
                // create a buffer...
                byte[] buffer = new byte[1024];
            
                // The target is <Pictures>/<app_folder_name>/.
                String fullDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + appFolder + "/";
            
                // check if the file directory exists, if not, create it
                File fileDir = new File(fullDirectory);
            
                if(!fileDir.exists()) {
                    // The mkdirs result is not checked. If the folder is still missing, opening
                    // the output stream throws and the method returns -1.
                    fileDir.mkdirs();
                }
            
                File file = new File(fileDir, fileName);
            
                // if the whole file already exists, share it without downloading it again; a
                // partial file left by a broken download is downloaded again
                if(file.isFile() && file.length() == total) {
                    shareFile(description, file);
                    return 1;
                }
            
                // now, we are ready to start downloading the file
                // create an InputStream to read bytes from the URL
                input = new BufferedInputStream(url.openStream());
            
                // create an OutputStream to write bytes into the file
                output = new FileOutputStream(file);
            
                // this loop will read the bytes from the internet and write them to the file
                // the loop ends when bufferSize returns -1 (nothing is read)
                while((bufferSize = input.read(buffer)) != -1) {
                    // add to the downloaded variable so we know how much has been downloaded
                    downloaded += bufferSize;
                
                    // report the progress
                    if(total > 0)
                        publishProgress((int) (downloaded * 100 / total));
                
                    // write the bytes to the file
                    output.write(buffer, 0, bufferSize);
                }
            
                // close the output stream when done
                output.flush();
                output.close();
                input.close();
            
                // Sharing comes only after the output is flushed and closed, so the receiving app
                // gets the complete file.
                shareFile(description, file);
            }
            return 1;
        } catch(Exception e) {
            Log.e("DownloadAndShareTask", String.valueOf(e));
            // The result is -1 on any failure and 1 otherwise. onPostExecute does not look at it.
            return -1;
        }
    }
    
    @Override
    public void onPostExecute(Integer result) {
        // The panel is hidden after every run, success or failure. The callback must be an
        // DownloadProgressListener, because any other ProgressListener fails the cast.
        if(callback != null) {
            ((DownloadProgressListener) callback).activity.loadingView.setVisibility(View.GONE);
        }
        
        cancel(true);
    }
    
    @Override
    public void onPreExecute() {
        // Reports 0% before any bytes arrive. This task has no item, so null is passed.
        if(callback != null)
            callback.onProgress(0, null);
        super.onPreExecute();
    }
    
    @Override
    public void onProgressUpdate(Integer... progress) {
        // Only the first published value is forwarded.
        if(callback != null)
            callback.onProgress(progress[0], null);
    }
}
