/*
 * Event types for collections: a signal with no payload and an edit-mode toggle.
 */
package com.lorverex.event;

public interface CollectionRelationEvent {

    class UpdateCollection {
    }

    class ChangeEditMode {
        public boolean isEdit;

        public ChangeEditMode(boolean isEdit) {
            this.isEdit = isEdit;
        }
    }
}
