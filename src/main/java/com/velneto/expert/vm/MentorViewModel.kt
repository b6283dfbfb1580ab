/*
 * An empty ViewModel subclass with no state or behaviour of its own.
 */
package com.velneto.expert.vm

import androidx.lifecycle.ViewModel

class MentorViewModel : ViewModel() {

}
