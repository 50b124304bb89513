// Stand-in for androidx.viewbinding (not served by the registries here): the one member the
// generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding that holds the views of one layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
