// Placeholder for the browser script library's English messages (OdysseyMessage); the library is not part of these sources.
