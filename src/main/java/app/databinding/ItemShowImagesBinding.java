/*
 * Abstract binding for an image item that holds a FileAttachment owner and an ItemActionHandler
 * item; subclasses supply both setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.FileAttachment;
import app.datepicker.ItemActionHandler;

public abstract class ItemShowImagesBinding extends ViewDataBinding {
  public FileAttachment owner;
  
  public ItemActionHandler item;
  
  public final AppCompatImageView imageView;
  
  /**
   * Gives the base zero local observable fields and keeps the image view.
   */
  public ItemShowImagesBinding(Object object, View root, AppCompatImageView imageView) {
    super(object, root, 0);
    this.imageView = imageView;
  }
  
  public abstract void setItem(ItemActionHandler paramSanctionActionHandler);
  
  public abstract void setOwner(FileAttachment paramFileAttachment);
}
