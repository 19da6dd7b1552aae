// Stand-in for the thermometer widget library com.example.termometro_create, which no registry serves;
// Preguntas only declares a field of this type.
package com.example.termometro_create;

public class TermometroJhr {
}
