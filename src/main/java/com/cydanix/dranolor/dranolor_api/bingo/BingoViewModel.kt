/*
 * Declares an empty ViewModel for bingo, holding no state or methods.
 */
package com.cydanix.dranolor.dranolor_api.bingo

import androidx.lifecycle.ViewModel

class BingoViewModel : ViewModel()
