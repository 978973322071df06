// Stands in for React Native's WritableMap (a map sent to JavaScript); only passed through here.
package com.facebook.react.bridge

interface WritableMap
