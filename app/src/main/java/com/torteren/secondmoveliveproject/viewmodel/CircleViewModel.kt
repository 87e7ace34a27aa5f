package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel

class CircleViewModel : ViewModel()
