package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.download.listener.ProgressListener;
import app.garvivo.R;
import app.garvivo.instagram.DownloadProgressListener;
import app.garvivo.model.SocialItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

/**
 * AsyncTask que faz o download do item e exibe o progresso
 */
public class DownloadTask extends AsyncTask<SocialItem, Integer, SocialItem> {
    public String folderName;
    /**
     * A weak reference, so the task does not keep the context alive. The success toast is skipped
     * once it is collected.
     */
    public WeakReference<Context> contextRef;
    public ProgressListener callback;
    public String folderPath;
    public SocialItem item;
    
    public DownloadTask(final Context ctx, final ProgressListener callback) {
        contextRef = new WeakReference<Context>(ctx);
        this.callback = callback;
        // The folder name is read once, on the thread that builds the task, so ctx must not be
        // null here.
        folderName = ctx.getString(R.string.app_folder_name);
    }
    
    @Override
    public SocialItem doInBackground(SocialItem... params) {
        try {
            // Kept in a field so progress callbacks can pass it on. onPreExecute runs before this
            // line, so it sees null.
            item = params[0];
        
            // Concatenation turns a null objectId into "null", giving a file such as "null.jpg".
            final String itemId = "" + item.objectId;
            final String videoUrl = item.videoUrl;
            final boolean isVideo = params[0].isVideo;
        
            URL url;
        
            if(isVideo) {
                url = new URL(videoUrl);
            } else {
                // Images use the first media URL only. An empty list throws, and the method
                // returns null.
                url = new URL(item.getMediaUrls().get(0));
            }
        
            URLConnection connection;
        
            InputStream input;
        
            // this is the total size of the file
            long total = 0;
        
            // variable to store total downloaded bytes
            long downloaded = 0;
        
            // open the connection to the URL
            connection = url.openConnection();
            connection.connect();
        
            // get the total file size
            total = connection.getContentLength();
        
            // final file name
            String fileName = itemId + (isVideo ? ".mp4" : ".jpg");
        
            // This is written in the background and read in onPostExecute for the toast. It stays
            // null if the task fails before this line.
            folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + folderName + "/";
        
            // check if the file directory exists, if not, create it
            File fileDir = new File(folderPath);
        
            if(!fileDir.exists()) {
                fileDir.mkdirs();
            }
        
            File file = new File(fileDir, fileName);
        
            // An existing whole file counts as success without a download, so the success toast
            // still shows. A partial file left by a broken download is downloaded again.
            if(file.isFile() && file.length() == total) {
                return item;
            }
        
            // now, we are ready to start downloading the file
            // create an InputStream to read bytes from the URL
            input = new BufferedInputStream(url.openStream());
        
            // a directory at the file's path is not written over
            if(!file.isDirectory()) {
                // create a buffer...
                byte[] buffer = new byte[1024];
            
                // create an OutputStream to write bytes into the file
                OutputStream output = new FileOutputStream(file);
            
                // used to store a temporary size of the buffer
                int bufferSize;
            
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
            
                // close the input stream when done
                input.close();
            }
        } catch(Exception e) {
            // A null result means failure, and onPostExecute then shows no toast.
            return null;
        }
    
        return item;
    }
    
    @Override
    public void onPostExecute(SocialItem result) {
        if(callback != null)
            ((DownloadProgressListener) callback).activity.loadingView.setVisibility(View.GONE); // hide the panel after finish downloading
        
        // A toast needs a live context and a successful result.
        if(contextRef.get() != null && result != null) {
            final Context ctx = contextRef.get();
        
            // show success message with the path where the file was saved
            Toast.makeText(ctx, ctx.getString(R.string.message_download_success, folderPath), Toast.LENGTH_SHORT).show();
        }
        cancel(true);
    }
    
    @Override
    public void onPreExecute() {
        // item is still null here, because doInBackground has not run yet.
        if(callback != null)
            callback.onProgress(0, item);
        super.onPreExecute();
    }
    
    @Override
    public void onProgressUpdate(Integer... progress) {
        if(callback != null)
            callback.onProgress(progress[0], item);
    }
}
