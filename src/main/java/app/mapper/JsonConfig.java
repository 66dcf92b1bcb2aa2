/*
 * Keeps a small key-value settings object in memory, backed by config.json in the data integrity
 * directory. The constructor loads that file, or creates default entries and writes them out at
 * once when it does not exist. The getters read from memory with fallbacks. The put methods change
 * only memory, so save must be called for a change to reach the file.
 */
package app.mapper;

import app.constants.StoragePaths;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig {
  private Context context;
  private JSONObject config;
  private String tag="DataIntegrityHelper";

  /**
   * Joins the file's lines without separators before parsing. On a caught IO or JSON error it logs
   * the error, and if nothing was loaded yet it starts from an empty object, so config is still
   * usable.
   */
  public JsonConfig(Context context) {
    try {
      this.context=context;
      if(new File(StoragePaths.getDataIntegrityDir(context)+"config.json").exists()) {
        try (InputStream is = Files.newInputStream(Paths.get(StoragePaths.getDataIntegrityDir(context)+"config.json"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
          String content = reader.readLine();
          StringBuilder builder=new StringBuilder();
          while(content!=null){
            builder.append(content);
            content = reader.readLine();
          }
          config = new JSONObject(builder.toString());
        }
      } else {
        config = new JSONObject();
        // Each version entry starts at the text 0 and the sync flag at true.
        config.put("fahrzeuglisteVersion","0");
        config.put("preislisteVersion","0");
        config.put("feiertaglisteVersion","0");
        config.put("standortlisteVersion","0");
        config.put("schnellwahllisteVersion","0");
        config.put("schnellwahllisteSync",true);
        config.put("portafehlerlisteVersion","0");
        config.put("auftraggeberlisteVersion","0");
        config.put("mainconfigVersion","0");
        config.put("appupdateVersion","0");
        save();
      }
    } catch (IOException | JSONException e) {
      Logger2.error(tag,e.toString(),e);
      if(config==null){
        config = new JSONObject();
      }
    }
  }

  /**
   * On a JSONException, such as a value that is not a boolean, it returns false rather than
   * defaultValue.
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    try {
      if(config.has(key)) {
        return config.getBoolean(key);
      }else{
        return defaultValue;
      }
    }catch (JSONException e) {
      Logger2.error(tag,e.toString(),e);
      return false;
    }
  }
  /**
   * A missing key yields defaultValue only when that is positive, so a default of -1 or 0 gives 0.
   * An unreadable value also gives 0.
   */
  public Integer getInteger(String key, int defaultValue) {
    try {
      if(config.has(key)) {
        return config.getInt(key);
      }else{
        if(defaultValue>0){
          return defaultValue;
        }else{
          return 0;
        }
      }  
    }catch (JSONException e) {
      Logger2.error(tag,e.toString(),e);
    }
    return 0;
  }
  public String getString(String key) {
    try {
      if(config.has(key)) {
        return config.getString(key);
      }else{
        return "";
      }  
    }catch (JSONException e) {
      Logger2.error(tag,e.toString(),e);
    }
    return "";
  }

  /**
   * defaultValue must be non-null, because isEmpty is called on it when the key is missing.
   */
  public String getStringOrDefault(String key, String defaultValue) {
    try {
      if(config.has(key)) {
        return config.getString(key);
      }else{
        if(!defaultValue.isEmpty()){
          return defaultValue;
        }else{
          return "";
        }
      }  
    }catch (JSONException e) {
      Logger2.error(tag,e.toString(),e);
    }
    return "";
  }
  /**
   * Overwrites the whole file with the current object. An IO error is only logged, so callers get
   * no sign of failure.
   */
  public void save(){
    try{
      File file = new File(StoragePaths.getDataIntegrityDir(context)+"config.json");
      try(Writer fw=new FileWriter(file)){
        fw.append(config.toString());
        fw.flush();
      }
    }catch(IOException e){
      Logger2.error(tag,e.toString(),e);
    }
  }
  public void putInteger(String key, int value) {
    try {
      config.put(key,value);
    }catch (JSONException e) {
      Logger2.error(tag,e.toString(),e);
    }
  }  

  public void putString(String key, String value) {
    try {
      config.put(key,value);
    }catch (JSONException e) {
      Logger2.error(tag,e.toString(),e);
    }
  }
}
