-- Schema of the D2 data source. It runs on every connect, so it creates only what is missing.
-- Columns follow the order of DBKomunikacija's INSERTs.
CREATE TABLE IF NOT EXISTS Mesto (Ptt DECIMAL(10) PRIMARY KEY, Naziv VARCHAR(50) NOT NULL);
CREATE TABLE IF NOT EXISTS PoslovniPartner (PartnerID INT PRIMARY KEY, NazivUlice VARCHAR(50),
    BrojUlice VARCHAR(10), Ptt DECIMAL(10) NOT NULL REFERENCES Mesto(Ptt));
CREATE TABLE IF NOT EXISTS FizickoLice (PartnerID INT PRIMARY KEY REFERENCES PoslovniPartner(PartnerID),
    JMBG VARCHAR(13), Ime VARCHAR(30), Prezime VARCHAR(30), GodRodj INT);
CREATE TABLE IF NOT EXISTS PravnoLice (PartnerID INT PRIMARY KEY REFERENCES PoslovniPartner(PartnerID),
    NazivPartnera VARCHAR(50), Zr VARCHAR(20), MatBroj VARCHAR(20));
CREATE TABLE IF NOT EXISTS Proizvod (ProizvodID INT PRIMARY KEY, Naziv VARCHAR(50), Cena DOUBLE PRECISION,
    KolicinaNaStanju INT);
CREATE TABLE IF NOT EXISTS Otpremnica (OtpremnicaID INT PRIMARY KEY, Datum DATE, UkupanIznos DOUBLE PRECISION,
    PartnerID INT NOT NULL REFERENCES PoslovniPartner(PartnerID));
CREATE TABLE IF NOT EXISTS StavkaOtpremnice (OtpremnicaID INT REFERENCES Otpremnica(OtpremnicaID), RbStavke INT,
    Kolicina INT, Iznos DOUBLE PRECISION, ProizvodID INT NOT NULL REFERENCES Proizvod(ProizvodID),
    PRIMARY KEY (OtpremnicaID, RbStavke));
-- No screen adds products, so a few are added while the table is empty.
INSERT INTO Proizvod SELECT * FROM (VALUES (1, 'Olovka', 40.0, 100), (2, 'Sveska', 120.0, 50),
    (3, 'Gumica', 30.0, 80)) WHERE NOT EXISTS (SELECT * FROM Proizvod);
